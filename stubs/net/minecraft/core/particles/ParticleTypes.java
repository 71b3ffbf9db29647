// Stand-in for Minecraft's ParticleTypes: the one particle the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** DRIPPING_WATER */
    public static final ParticleOptions f_123803_ = () -> "minecraft:dripping_water";

    private ParticleTypes() {}
}
