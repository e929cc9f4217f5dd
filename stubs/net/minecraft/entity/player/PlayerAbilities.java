// Stand-in for Minecraft 1.14.4 net.minecraft.entity.player.PlayerAbilities (only what RSMC uses).
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** isCreativeMode */
    public boolean field_75098_d;
    public boolean allowEdit = true;
}
