// Stand-in for Minecraft's Fluid: only a type for fluid tags.
package net.minecraft.world.level.material;

public final class Fluid {
    private Fluid() {}
}
