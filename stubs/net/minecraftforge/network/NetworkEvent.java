// Stand-in for Forge's NetworkEvent: the context a message handler gets.
package net.minecraftforge.network;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final Queue<Runnable> mainThreadWork;
        private boolean packetHandled;

        public Context(NetworkDirection direction, Queue<Runnable> mainThreadWork) {
            this.direction = direction;
            this.mainThreadWork = mainThreadWork;
        }

        /** The work runs on the receiving side's next main-thread turn. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            mainThreadWork.add(runnable);
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
