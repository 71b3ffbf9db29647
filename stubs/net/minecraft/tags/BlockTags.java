// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /** LEAVES */
    public static final TagKey<Block> f_13035_ = TagKey.create("minecraft:leaves");

    private BlockTags() {}
}
