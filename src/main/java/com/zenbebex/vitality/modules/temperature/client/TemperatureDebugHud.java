package com.zenbebex.vitality.modules.temperature.client;

import com.zenbebex.vitality.core.config.CommonConfig;
import com.zenbebex.vitality.modules.temperature.capability.ITemperatureData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders a debug overlay for temperature information.
 * This HUD is only displayed if enabled in the common configuration.
 */
@Mod.EventBusSubscriber(modid = "vitality", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TemperatureDebugHud {

    // The ID of the vanilla player health HUD element, used as an anchor for drawing our debug text.
    private static final ResourceLocation PLAYER_HEALTH_ELEMENT_ID = ResourceLocation.fromNamespaceAndPath("minecraft", "player_health");

    /**
     * Defaults shown until updateTemperatures is first called. Rendering reads these cached values
     * and never queries the player's capability.
     */
    private static float currentPlayerTemp = ITemperatureData.NORMAL_TEMPERATURE;
    private static float currentAmbientTemp = 20.0f;

    private TemperatureDebugHud() {}

    public static void updateTemperatures(float playerTemp, float ambientTemp) {
        currentPlayerTemp = playerTemp;
        currentAmbientTemp = ambientTemp;
    }

    @SubscribeEvent
    public static void onRenderDebugOverlay(RenderGuiOverlayEvent.Post event) {
        // We only care about rendering on top of the player's health bar.
        if (!event.getOverlay().id().equals(PLAYER_HEALTH_ELEMENT_ID) || !CommonConfig.ENABLE_TEMPERATURE_DEBUG_HUD.get()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Nothing is drawn while there is no local player.
        if (player == null) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        
        // Rounds to the nearest half degree. For example, 36.74 * 2 = 73.48 rounds to 73, giving
        // 36.5, while 36.76 gives 37.0.
        float roundedPlayerTemp = Math.round(currentPlayerTemp * 2) / 2.0f;
        float roundedAmbientTemp = Math.round(currentAmbientTemp * 2) / 2.0f;
        String tempText = String.format("Temp: %.1f°C / %.1f°C", roundedPlayerTemp, roundedAmbientTemp);
        
        // The health element only decides when this draws. The text always sits at screen position
        // (5, 5), in white with a shadow.
        guiGraphics.drawString(mc.font, Component.literal(tempText), 5, 5, 0xFFFFFF, true);
    }
}
