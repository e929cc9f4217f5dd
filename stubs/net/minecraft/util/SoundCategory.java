// Stand-in for Minecraft 1.14.4 net.minecraft.util.SoundCategory (only what RSMC uses).
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
