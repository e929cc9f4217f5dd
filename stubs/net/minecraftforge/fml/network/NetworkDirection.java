// Stand-in for Forge net.minecraftforge.fml.network.NetworkDirection (only what RSMC uses).
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
