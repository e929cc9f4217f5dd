// Stand-in for Minecraft 1.14.4 net.minecraft.block.material.PushReaction (only what RSMC uses).
package net.minecraft.block.material;

public enum PushReaction {
    NORMAL
}
