// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.MathHelper (only what RSMC uses).
package net.minecraft.util.math;

public class MathHelper {
    public static float func_219799_g(float pct, float start, float end) { return start + pct * (end - start); }

    /**
     * Exact sine here, unlike Minecraft's table lookup.
     */
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
}
