// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.GameRenderer (only what RSMC uses).
package net.minecraft.client.renderer;

public class GameRenderer {
    public void func_191514_d(boolean black) {}
}
