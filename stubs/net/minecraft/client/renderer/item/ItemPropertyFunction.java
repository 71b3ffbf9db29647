// Stand-in for Minecraft's ItemPropertyFunction: a number read off a stack for model overrides.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ItemPropertyFunction {
    float call(ItemStack stack, Level level, LivingEntity entity, int seed);
}
