// Stand-in for Forge net.minecraftforge.fml.server.ServerLifecycleHooks (only what RSMC uses).
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /**
     * Unlike Forge, server start does not set this.
     */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
