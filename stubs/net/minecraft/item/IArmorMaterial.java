// Stand-in for Minecraft 1.14.4 net.minecraft.item.IArmorMaterial (only what RSMC uses).
package net.minecraft.item;

public interface IArmorMaterial {
    /** getName */
    String func_200897_d();
}
