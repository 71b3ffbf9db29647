// Stand-in for Minecraft's SoundEvents: the two sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    /** BUCKET_FILL */
    public static final SoundEvent f_11781_ = new SoundEvent("minecraft:item.bucket.fill");
    /** FIRE_EXTINGUISH */
    public static final SoundEvent f_11937_ = new SoundEvent("minecraft:block.fire.extinguish");

    private SoundEvents() {}
}
