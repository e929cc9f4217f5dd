// Stand-in for Minecraft 1.14.4 net.minecraft.util.ActionResultType (only what RSMC uses).
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, PASS, FAIL
}
