// Stand-in for Minecraft 1.14.4 net.minecraft.util.IStringSerializable (only what RSMC uses).
package net.minecraft.util;

public interface IStringSerializable {
    String getName();
}
