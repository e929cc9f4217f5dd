// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.AbstractGui (only what RSMC uses).
package net.minecraft.client.gui;

public abstract class AbstractGui {
    protected int blitOffset;

    /**
     * Draws nothing, as do both blits; Minecraft's draw quads.
     */
    public static void fill(int left, int top, int right, int bottom, int color) {}

    public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void blit(int x, int y, int u, int v, int width, int height) {}
}
