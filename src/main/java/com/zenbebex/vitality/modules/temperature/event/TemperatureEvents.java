/*
 * Drives the server-side temperature cycle from the player tick, once every 20 ticks for each
 * player not in creative or spectator. It derives a new body temperature from the ambient
 * temperature, a local block modifier and the previous value, and stores it in the capability. It
 * then applies threshold-based effects and damage, advances or decays a sunstroke counter, and
 * decides whether to sync. A per-player cooldown map, cleared on logout, limits resends of
 * unchanged values.
 */
package com.zenbebex.vitality.modules.temperature.event;

import com.zenbebex.vitality.core.config.CommonConfig;
import com.zenbebex.vitality.core.config.TemperatureConfig;
import com.zenbebex.vitality.core.init.EffectInit;
import com.zenbebex.vitality.core.network.PacketHandler;
import com.zenbebex.vitality.core.network.TemperatureSyncPacket;
import com.zenbebex.vitality.modules.temperature.capability.ITemperatureData;
import com.zenbebex.vitality.modules.temperature.capability.TemperatureProvider;
import com.zenbebex.vitality.modules.temperature.manager.AmbientTemperatureManager;
import com.zenbebex.vitality.modules.temperature.manager.PlayerTemperatureManager;
import com.zenbebex.vitality.modules.temperature.manager.TemperatureCalculator;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Manages all server-side player temperature logic. This class acts as the central entry point
 * for the module's gameplay mechanics, orchestrating different systems for calculating temperature,
 * applying effects, and syncing data to the client.
 */
@Mod.EventBusSubscriber(modid = "vitality")
public final class TemperatureEvents {

    /**
     * Evaluation period in ticks; it also serves as the ticks-per-second factor when configured
     * seconds are turned into ticks.
     */
    private static final int TICK_INTERVAL = 20;
    /**
     * Counted down by TICK_INTERVAL per evaluation, so an unchanged value is force-resent every
     * fourth evaluation, 80 ticks apart.
     */
    private static final int SYNC_COOLDOWN_TICKS = 60;
    /**
     * 900 ticks; the counter grows by 20 per exposed evaluation and must exceed this, so 46
     * consecutive exposed evaluations are needed (46 * 20 = 920).
     */
    private static final int SUNSTROKE_TICK_THRESHOLD = 45 * TICK_INTERVAL;
    private static final float SUN_EXPOSURE_TEMP_THRESHOLD = 45.0f;
    private static final float HYPOTHERMIA_DAMAGE_AMOUNT = 1.0f;
    private static final float HYPERTHERMIA_DAMAGE_AMOUNT = 1.0f;

    /**
     * Remaining cooldown ticks per player UUID; a missing entry reads as 0, so a player's first
     * evaluation always sends a packet.
     */
    private static final Map<UUID, Integer> syncCooldown = new ConcurrentHashMap<>();

    private TemperatureEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!CommonConfig.ENABLE_TEMPERATURE_MODULE.get()) return;
        // tickCount is the player's own age, so each player is evaluated on their own 20-tick
        // phase, only in the END phase on the logical server.
        if (event.phase != TickEvent.Phase.END || event.player.level().isClientSide || event.player.tickCount % TICK_INTERVAL != 0) return;

        var player = event.player;
        if (player.isCreative() || player.isSpectator()) return;

        player.getCapability(TemperatureProvider.TEMPERATURE_DATA).ifPresent(cap -> {
            float ambientTemp = AmbientTemperatureManager.getAmbientTemperature(player);
            float blockModifier = TemperatureCalculator.getLocalBlockModifier(player);
            float oldPlayerTemp = cap.getTemperature();
            float newPlayerTemp = PlayerTemperatureManager.calculateNewPlayerTemperature(oldPlayerTemp, ambientTemp, blockModifier, player);
            
            // Must come before the handlers below, which read cap.getTemperature() and would
            // otherwise act on the previous value.
            cap.setTemperature(newPlayerTemp);
            
            handleTemperatureEffects(player, cap, ambientTemp);
            handleSunstroke(player, cap, ambientTemp);
            handleSync(player, newPlayerTemp, oldPlayerTemp, ambientTemp, cap);
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // A returning player then has no entry and gets an immediate sync.
        syncCooldown.remove(event.getEntity().getUUID());
    }
    
    private static void handleSync(Player player, float newPlayerTemp, float oldPlayerTemp, float ambientTemp, ITemperatureData cap) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        var playerUUID = player.getUUID();
        var cooldown = syncCooldown.getOrDefault(playerUUID, 0);
        
        // Example: after a send the entry is 60; with changes of 0.1 or less the next calls store
        // 40, 20 and 0, and the call after that sends and resets to 60.
        if (Math.abs(newPlayerTemp - oldPlayerTemp) > 0.1f || cooldown <= 0) {
            PacketHandler.sendToClient(new TemperatureSyncPacket(newPlayerTemp, ambientTemp, cap.getSunstrokeTicks()), serverPlayer);
            syncCooldown.put(playerUUID, SYNC_COOLDOWN_TICKS);
        } else {
            syncCooldown.put(playerUUID, cooldown - TICK_INTERVAL);
        }
    }

    private static void handleTemperatureEffects(Player player, ITemperatureData cap, float ambientTemp) {
        handleHyperthermia(player, cap);
        handleHypothermia(player, cap);
        handleSituationalEffects(player, ambientTemp);
    }
    
    private static void handleHyperthermia(Player player, ITemperatureData cap) {
        float currentTemp = cap.getTemperature();
        if (currentTemp <= TemperatureConfig.HYPERTHERMIA_THRESHOLD_1.get()) return;

        // A 40-tick duration outlasts the 20-tick interval, so the effect stays continuous while
        // the condition holds; the flags hide particles but keep the icon.
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, TICK_INTERVAL * 2, 0, false, false, true));
        if (currentTemp > TemperatureConfig.HYPERTHERMIA_THRESHOLD_2.get()) {
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, TICK_INTERVAL * 10, 0, false, false, true));
            // The health guard skips the hit once the player is at or below 1.0 health.
            if (player.getHealth() > 1.0f) player.hurt(player.level().damageSources().onFire(), HYPERTHERMIA_DAMAGE_AMOUNT);
        }
        if (currentTemp > TemperatureConfig.HYPERTHERMIA_THRESHOLD_3.get()) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, TICK_INTERVAL * 5, 0, false, false, true));
        }
    }

    private static void handleHypothermia(Player player, ITemperatureData cap) {
        float currentTemp = cap.getTemperature();
        if (currentTemp >= TemperatureConfig.HYPOTHERMIA_THRESHOLD_1.get()) return;

        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, TICK_INTERVAL * 2, 0, false, false, true));
        if (currentTemp < TemperatureConfig.HYPOTHERMIA_THRESHOLD_2.get()) {
            // Amplifier 1 gives Mining Fatigue II; the other effects here use amplifier 0.
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, TICK_INTERVAL * 2, 1, false, false, true));
        }
        if (currentTemp < TemperatureConfig.HYPOTHERMIA_THRESHOLD_3.get()) {
            if (player.getHealth() > 1.0f) player.hurt(player.level().damageSources().freeze(), HYPOTHERMIA_DAMAGE_AMOUNT);
        }
    }

    private static void handleSituationalEffects(Player player, float ambientTemp) {
        if (player.isInWaterOrRain()) {
            // The configured values are seconds; ambient above 25 picks the hot-biome duration,
            // otherwise the cold one.
            int durationSeconds = ambientTemp > 25.0f ? TemperatureConfig.WET_EFFECT_DURATION_HOT_BIOME.get() : TemperatureConfig.WET_EFFECT_DURATION_COLD_BIOME.get();
            player.addEffect(new MobEffectInstance(EffectInit.WET.get(), durationSeconds * TICK_INTERVAL, 0, false, false, true));
        }
        if (player.isSprinting()) {
            player.addEffect(new MobEffectInstance(EffectInit.WARMING_UP.get(), TICK_INTERVAL * 2, 0, false, false, true));
        }
    }
    
    private static void handleSunstroke(Player player, ITemperatureData cap, float ambientTemp) {
        // Armor index 3 is the head slot; only an ArmorItem counts, so other head items leave the
        // player exposed.
        var helmet = player.getInventory().getArmor(3);
        var hasHelmet = !helmet.isEmpty() && helmet.getItem() instanceof ArmorItem;
        var headPos = player.blockPosition().above();

        boolean isExposedToSun = player.level().isDay() && player.level().canSeeSky(headPos) && !hasHelmet && ambientTemp > SUN_EXPOSURE_TEMP_THRESHOLD;
        if (isExposedToSun) {
            // Exposure adds 20 ticks per evaluation while shade removes 40, so recovery runs twice
            // as fast and stops at 0.
            cap.setSunstrokeTicks(cap.getSunstrokeTicks() + TICK_INTERVAL);
        } else if (cap.getSunstrokeTicks() > 0) {
            cap.setSunstrokeTicks(Math.max(0, cap.getSunstrokeTicks() - 2 * TICK_INTERVAL));
        }

        if (cap.getSunstrokeTicks() > SUNSTROKE_TICK_THRESHOLD) {
            player.addEffect(new MobEffectInstance(EffectInit.SUNSTROKE.get(), TICK_INTERVAL * 20, 0, false, false, true));
            // Resetting after the 400-tick effect means another full run of exposure is needed to
            // trigger it again.
            cap.setSunstrokeTicks(0);
        }
    }
}
