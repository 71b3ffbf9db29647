// Stand-in for Minecraft's LivingEntity: health, effects that tick, hands and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    public float m_21223_() {
        return health;
    }

    public float getHealth() {
        return m_21223_();
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, 20.0F));
    }

    protected boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    /** hurt: only the server deals damage, and never to the dead or the invulnerable. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().isClientSide || health <= 0.0F || isInvulnerableTo(source)) {
            return false;
        }
        setHealth(health - amount);
        m_9236_().events.add("hurt by " + source.msgId() + " for " + amount + ", health " + health);
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /** addEffect: an effect already there takes the new one as MobEffectInstance.update says. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance existing = effects.get(instance.getEffect());
        if (existing == null) {
            effects.put(instance.getEffect(), instance);
            return true;
        }
        return existing.update(instance);
    }

    public boolean addEffect(MobEffectInstance instance) {
        return m_7292_(instance);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void removeAllEffects() {
        effects.clear();
    }

    /** Ticks every effect and drops those that ran out. */
    public void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this)) {
                effects.remove(instance.getEffect());
            }
        }
    }

    /** getItemInHand */
    public abstract ItemStack m_21120_(InteractionHand hand);

    /** setItemInHand */
    public abstract void m_21008_(InteractionHand hand, ItemStack stack);

    /** broadcastBreakEvent: the break animation other players see. */
    public void m_21190_(InteractionHand hand) {
        m_9236_().events.add("item broke in " + hand);
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return usedHand;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    /** startUsingItem: an item with a use time is held until it runs out or is released. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.isEmpty() && !isUsingItem() && stack.getUseDuration() > 0) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration();
            usedHand = hand;
        }
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    /** One tick of a use: onUseTick, then finishUsingItem on the server when the time runs out. */
    public void updatingUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        if (m_21120_(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        if (useItemRemaining > 0) {
            useItem.getItem().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        }
        if (--useItemRemaining == 0 && !m_9236_().isClientSide) {
            ItemStack result = useItem.getItem().m_5922_(useItem, m_9236_(), this);
            m_21008_(usedHand, result);
            stopUsingItem();
        }
    }

    /** Letting go: releaseUsing with the ticks left, then the use stops. */
    public void releaseUsingItem() {
        if (isUsingItem()) {
            useItem.getItem().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        stopUsingItem();
    }
}
