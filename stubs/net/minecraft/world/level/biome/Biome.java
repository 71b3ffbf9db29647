// Stand-in for Minecraft's Biome: its base temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public final class Biome {
    private final float baseTemperature;

    public Biome(float baseTemperature) {
        this.baseTemperature = baseTemperature;
    }

    /** getBaseTemperature */
    public float m_47554_() {
        return baseTemperature;
    }

    /** coldEnoughToSnow: below 0.15, as Minecraft's snow line. */
    public boolean m_198904_(BlockPos pos) {
        return baseTemperature < 0.15F;
    }
}
