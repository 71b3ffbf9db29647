// Stand-in for Minecraft's ServerPlayer: the server's player, with its connection to the client.
package net.minecraft.server.level;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** Messages sent to this player's client; each is read there with the client's main-thread queue. */
    public final Queue<Consumer<Queue<Runnable>>> connection = new ArrayDeque<>();

    public ServerPlayer(Level level, UUID uuid) {
        super(level, uuid);
    }
}
