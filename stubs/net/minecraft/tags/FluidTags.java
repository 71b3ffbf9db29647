// Stand-in for Minecraft's FluidTags.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /** WATER */
    public static final TagKey<Fluid> f_13131_ = TagKey.create("minecraft:water");
    public static final TagKey<Fluid> LAVA = TagKey.create("minecraft:lava");

    private FluidTags() {}
}
