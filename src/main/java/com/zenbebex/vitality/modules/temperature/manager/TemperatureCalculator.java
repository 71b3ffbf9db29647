package com.zenbebex.vitality.modules.temperature.manager;

import java.util.Map;

import com.zenbebex.vitality.core.config.TemperatureConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Centralizes the logic for calculating the temperature modifiers from nearby blocks.
 */
public final class TemperatureCalculator {

    private TemperatureCalculator() {}

    // --- Tunable Constants ---
    private static final int SCAN_RADIUS = 5;

    // Maps of block-based temperature sources.
    private static final Map<Block, Float> CONSTANT_HEAT_SOURCES = Map.of(
            Blocks.f_49991_,            30.0f,
            Blocks.f_50083_,            30.0f,
            Blocks.f_50081_,            5.0f,
            Blocks.f_50082_,            5.0f,
            Blocks.f_50139_,            4.0f,
            Blocks.f_50681_,            6.0f,
            Blocks.f_50682_,            5.0f
    );

    private static final Map<Block, Float> CONDITIONAL_HEAT_SOURCES = Map.ofEntries(
            Map.entry(Blocks.f_50683_,     25.0f),
            Map.entry(Blocks.f_50684_,     20.0f),
            Map.entry(Blocks.f_50094_,     15.0f),
            Map.entry(Blocks.f_50620_,     20.0f),
            Map.entry(Blocks.f_50619_,     18.0f)
    );

    /**
     * Map.of takes at most ten pairs, so these maps need Map.ofEntries to grow beyond that.
     */
    private static final Map<Block, Float> BLOCK_COLD_SOURCES = Map.of(
            Blocks.f_50126_,       -15.0f,
            Blocks.f_50354_,       -20.0f,
            Blocks.f_50568_,       -30.0f,
            Blocks.f_50127_,       -10.0f,
            Blocks.f_152499_,      -12.0f
    );

    /**
     * Scans an area around an entity and returns a temperature modifier based on nearby blocks.
     *
     * @param player The player to check the environment around.
     * @return The calculated temperature modifier from nearby blocks.
     */
    public static float getLocalBlockModifier(Player player) {
        float modifier = 0.0f;
        BlockPos playerPos = player.m_20183_();
        Level level = player.m_9236_();

        // Note: We use the player's position for the scan center.
        for (BlockPos pos : BlockPos.m_121940_(
                playerPos.m_7918_(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS),
                playerPos.m_7918_(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS))) {

            double distanceSq = pos.m_123331_(playerPos);
            // Squared distance is compared with 25 so no square root is needed for positions that
            // get rejected.
            if (distanceSq > SCAN_RADIUS * SCAN_RADIUS) continue;

            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;

            // Linear falloff: closer blocks have a stronger effect.
            float effect = (float) (1.0 - Math.sqrt(distanceSq) / SCAN_RADIUS);
            Block block = state.m_60734_();

            // Only the first map that contains the block is used. Contributions from all sources
            // add up without a cap.
            if (CONSTANT_HEAT_SOURCES.containsKey(block)) {
                modifier += CONSTANT_HEAT_SOURCES.get(block) * effect;
            } else if (CONDITIONAL_HEAT_SOURCES.containsKey(block)) {
                // Checking m_61138_ first means the value is read only from states that carry the
                // property. Sources whose property is false add nothing.
                if (state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_)) {
                    modifier += CONDITIONAL_HEAT_SOURCES.get(block) * effect;
                }
            } else if (BLOCK_COLD_SOURCES.containsKey(block)) {
                modifier += BLOCK_COLD_SOURCES.get(block) * effect;
            }
        }

        // A light source held in either hand, such as a torch, adds the configured heat once.
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.m_21120_(hand).m_41720_() instanceof BlockItem blockItem
                    && blockItem.getBlock().defaultBlockState().getLightEmission() > 0) {
                modifier += TemperatureConfig.HELD_LIGHT_HEAT_BONUS.get().floatValue();
                break;
            }
        }
        return modifier;
    }
}
