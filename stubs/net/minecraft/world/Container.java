// Stand-in for Minecraft's Container: slots a recipe reads.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getItem */
    ItemStack m_8020_(int slot);
}
