// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.RenderHelper (only what RSMC uses).
package net.minecraft.client.renderer;

/**
 * Both calls do nothing here; in the game they switch GL item lighting.
 */
public class RenderHelper {
    public static void func_74520_c() {}

    public static void func_74518_a() {}
}
