// Stand-in for Minecraft 1.14.4 net.minecraft.entity.EntityClassification (only what RSMC uses).
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
