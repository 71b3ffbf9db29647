// Stand-in for Minecraft's MobEffect: a category, a colour and the tick hooks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: does nothing unless an effect overrides it. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** isDurationEffectTick: whether applyEffectTick runs at this remaining duration. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this));
    }
}
