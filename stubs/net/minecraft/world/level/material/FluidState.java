// Stand-in for Minecraft's FluidState: which fluid a block holds, and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<Fluid> fluid, boolean isSource) {
    public static final FluidState EMPTY = new FluidState(null, false);

    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return fluid != null && fluid.equals(tag);
    }

    public boolean isEmpty() {
        return fluid == null;
    }
}
