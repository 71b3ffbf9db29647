// Stand-in for Minecraft's CommandSourceStack: who runs a command, at what permission level, and
// where the feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;
    private final Consumer<String> output;

    /** player is null for the server console. */
    public CommandSourceStack(ServerPlayer player, int permissionLevel, Consumer<String> output) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public boolean hasPermission(int level) {
        return m_6761_(level);
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        return m_81375_();
    }

    /** sendSuccess: the feedback goes to the source (no other operators are online to be told). */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get().getString());
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        m_288197_(message, allowLogging);
    }

    public void sendFailure(Component message) {
        output.accept(message.getString());
    }
}
