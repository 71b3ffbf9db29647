// Stand-in for Forge's FMLLoader: the host runs as a development client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLLoader {
    private FMLLoader() {}

    public static Dist getDist() {
        return Dist.CLIENT;
    }

    public static boolean isProduction() {
        return false;
    }
}
