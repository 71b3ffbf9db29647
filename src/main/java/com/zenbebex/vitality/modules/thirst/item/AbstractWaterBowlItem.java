package com.zenbebex.vitality.modules.thirst.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

/**
 * Base for the filled water bowls: drunk by holding use for the whole drink, as
 * MultiUseWaterContainerItem is. Subclasses give the drink's effect in m_5922_ and may boil it in
 * m_6225_.
 */
public abstract class AbstractWaterBowlItem extends Item {
    private static final int DRINK_DURATION = 32;

    public AbstractWaterBowlItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return DRINK_DURATION;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        // Only starts the use. The drink lands in m_5922_ once the use time runs out.
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
    }
}
