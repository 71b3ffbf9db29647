// Stand-in for Minecraft's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative players use items without using them up. */
    public boolean f_35937_;
    public boolean invulnerable;
}
