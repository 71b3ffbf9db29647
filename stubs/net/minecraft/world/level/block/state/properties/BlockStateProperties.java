// Stand-in for Minecraft's BlockStateProperties: lit, and the fluid level (0 is a source).
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** LIT */
    public static final BooleanProperty f_61443_ = new BooleanProperty("lit");
    public static final Property<Integer> LEVEL = new Property<>("level");

    private BlockStateProperties() {}
}
