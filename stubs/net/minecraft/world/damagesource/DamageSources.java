// Stand-in for Minecraft's DamageSources: the kinds of damage the mod and the host deal.
package net.minecraft.world.damagesource;

public final class DamageSources {
    public DamageSource onFire() {
        return new DamageSource("onFire");
    }

    public DamageSource freeze() {
        return new DamageSource("freeze");
    }

    /** starve */
    public DamageSource m_269064_() {
        return new DamageSource("starve");
    }

    public DamageSource drown() {
        return new DamageSource("drown");
    }
}
