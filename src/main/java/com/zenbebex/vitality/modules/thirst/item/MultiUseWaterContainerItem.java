package com.zenbebex.vitality.modules.thirst.item;

import com.zenbebex.vitality.core.config.ThirstConfig;
import com.zenbebex.vitality.core.network.PacketHandler;
import com.zenbebex.vitality.core.network.ThirstSyncPacket;
import com.zenbebex.vitality.modules.thirst.capability.ThirstProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

/**
 * Container drunk in sips, losing durability per sip instead of being used up. The 8 given to the
 * properties matches the most sips in one drink: 32 / 4 = 8.
 */
public final class MultiUseWaterContainerItem extends Item {
    private static final int DRINK_DURATION = 32;
    /**
     * Also the divisor for charging durability on release, so sipping and charging stay in step.
     */
    private static final int TICKS_PER_SIP = 4;
    private static final int THIRST_PER_SIP = 1;
    private static final float SATURATION_PER_SIP = 0.5f;

    public MultiUseWaterContainerItem(Properties pProperties) {
        super(pProperties.m_41487_(1).m_41499_(8));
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
        // Only starts the use. Thirst comes in m_5929_ and the durability cost in m_5551_, or in
        // m_5922_ when the drink is held to the end.
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
    }

    @Override
    public void m_5929_(@NotNull Level pLevel, @NotNull LivingEntity pEntityLiving, @NotNull ItemStack pStack, int pRemainingUseDuration) {
        // Thirst changes only on the server.
        if (!pLevel.f_46443_ && pEntityLiving instanceof Player player) {
            // A sip lands whenever the remaining duration is a multiple of 4, such as 28, 24 and
            // 20, so at most 8 fit in 32 ticks.
            if (ThirstConfig.ENABLE_THIRST_MODULE.get() && pRemainingUseDuration % TICKS_PER_SIP == 0) {
                player.getCapability(ThirstProvider.THIRST).ifPresent(thirst -> {
                    thirst.addStats(THIRST_PER_SIP, SATURATION_PER_SIP);
                    if (player instanceof ServerPlayer serverPlayer) {
                        PacketHandler.sendToClient(
                                new ThirstSyncPacket(thirst.getThirst(), thirst.getThirstSaturation()),
                                serverPlayer
                        );
                    }
                });
            }
        }
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pEntityLiving) {
        // A drink held to the end is finished here instead of released: every sip is charged the
        // same way, with no time left.
        this.m_5551_(pStack, pLevel, pEntityLiving, 0);
        return pStack;
    }

    @Override
    public void m_5551_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            if (!pLevel.f_46443_) {
                // Each sip taken before release costs one point of durability
                int usedTime = this.m_8105_(pStack) - pTimeLeft;
                // A sip lands on the first tick of each 4, so partial sips count. Release after 20
                // ticks left gives 12 used, 3 sips and 3 durability. After 1 to 4 ticks used, 1
                // sip. This is charged even with the thirst module off.
                int sipsTaken = (usedTime + TICKS_PER_SIP - 1) / TICKS_PER_SIP;
                // Releasing before the first tick costs nothing.
                if (sipsTaken > 0) {
                    pStack.m_41622_(sipsTaken, player, (p) -> p.m_21190_(p.m_7655_()));
                }
            }
        }
    }
}
