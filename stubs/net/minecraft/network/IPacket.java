// Stand-in for Minecraft 1.14.4 net.minecraft.network.IPacket (only what RSMC uses).
package net.minecraft.network;

/** A packet; here a server-to-client one is handled straight away by the client's handler (its world). */
public interface IPacket<T> {
    void processPacket(T handler);
}
