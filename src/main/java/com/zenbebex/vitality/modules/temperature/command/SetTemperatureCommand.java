/*
 * Builds a Brigadier command tree under /vitality temp with two operator-only subcommands, each
 * acting on the player who runs it. set writes a float into that player's temperature capability
 * and pushes a sync packet to their client. get reports the stored player temperature next to the
 * ambient value from AmbientTemperatureManager.
 */
package com.zenbebex.vitality.modules.temperature.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.zenbebex.vitality.core.network.PacketHandler;
import com.zenbebex.vitality.core.network.TemperatureSyncPacket;
import com.zenbebex.vitality.modules.temperature.capability.TemperatureProvider;
import com.zenbebex.vitality.modules.temperature.manager.AmbientTemperatureManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers the /vitality temp commands for setting the player temperature and reading player and ambient temperatures.
 * Access requires operator status (permission level 2).
 */
public final class SetTemperatureCommand {

    private static final int REQUIRED_PERMISSION_LEVEL = 2;

    private SetTemperatureCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check sits on the temp node, so set and get both inherit it and are hidden
        // from sources below level 2.
        dispatcher.register(
                Commands.literal("vitality")
                        .then(Commands.literal("temp")
                                .requires(cs -> cs.hasPermission(REQUIRED_PERMISSION_LEVEL))
                                .then(buildSetCommand())
                                .then(buildGetCommand())
                        )
        );
    }

    /**
     * floatArg has no bounds. The capability clamps the value to -50..100, and the packet and the
     * feedback carry the value it then holds.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> buildSetCommand() {
        return Commands.literal("set")
                .then(Commands.argument("temperature", FloatArgumentType.floatArg())
                        .executes(context -> {
                            float tempValue = FloatArgumentType.getFloat(context, "temperature");
                            // Throws a CommandSyntaxException when the source is not a player,
                            // such as the server console, so Brigadier reports a failure and
                            // nothing is set.
                            ServerPlayer player = context.getSource().getPlayerOrException();

                            // If the player has no temperature capability, the lambda is skipped:
                            // nothing is stored or sent and no feedback appears, yet the command
                            // still returns 1.
                            player.getCapability(TemperatureProvider.TEMPERATURE_DATA).ifPresent(data -> {
                                data.setTemperature(tempValue);
                                float storedTemp = data.getTemperature();
                                float ambientTemp = AmbientTemperatureManager.getAmbientTemperature(player);
                                // Sends the full state at once, so the client shows the new value
                                // without waiting for the periodic sync in the tick handler.
                                PacketHandler.sendToClient(new TemperatureSyncPacket(storedTemp, ambientTemp, data.getSunstrokeTicks()), player);
                                // Passing true lets the success message also be broadcast to other
                                // operators and the server log, not just the caller.
                                context.getSource().sendSuccess(() -> Component.literal("Temperatura do jogador definida para " + storedTemp), true);
                            });
                            return 1;
                        })
                );
    }

    private static LiteralArgumentBuilder<CommandSourceStack> buildGetCommand() {
        return Commands.literal("get")
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    player.getCapability(TemperatureProvider.TEMPERATURE_DATA).ifPresent(data -> {
                        float playerTemp = data.getTemperature();
                        float ambientTemp = AmbientTemperatureManager.getAmbientTemperature(player);
                        String message = String.format("Jogador: %.1f°C, Ambiente: %.1f°C", playerTemp, ambientTemp);
                        // Passing false keeps this read-only report private to the caller, unlike
                        // the set feedback.
                        context.getSource().sendSuccess(() -> Component.literal(message), false);
                    });
                    return 1;
                });
    }
}
