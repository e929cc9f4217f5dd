// Stand-in for Minecraft 1.14.4 net.minecraft.util.Hand (only what RSMC uses).
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
