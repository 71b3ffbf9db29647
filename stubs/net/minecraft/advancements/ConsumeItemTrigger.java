// Stand-in for Minecraft's ConsumeItemTrigger: counts the consumed item on the player.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class ConsumeItemTrigger {
    /** trigger */
    public void m_23682_(ServerPlayer player, ItemStack stack) {
        player.getStats().merge("minecraft:consume_item:" + stack.getItem(), 1, Integer::sum);
    }
}
