// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.BufferBuilder (only what RSMC uses).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Draws nothing; counts the vertices ended. */
public class BufferBuilder {
    public int vertices;

    public void func_181668_a(int glMode, VertexFormat format) {}

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

    public BufferBuilder func_187315_a(double u, double v) { return this; }

    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }

    public void func_181675_d() { vertices++; }
}
