// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");

    private Stats() {}
}
