// Stand-in for Minecraft 1.14.4 com.mojang.blaze3d.platform.GlStateManager (only what RSMC uses).
package com.mojang.blaze3d.platform;

import java.util.ArrayList;
import java.util.List;

/** OpenGL state: no-ops, except that every colour set is recorded (r, g, b, a). */
public class GlStateManager {
    public static final List<float[]> colors = new ArrayList<>();

    /**
     * Both enums have five factors without GL values, unlike the real ones, which list every blend
     * factor with its GL constant.
     */
    public enum SourceFactor { ONE, ZERO, SRC_ALPHA, SRC_COLOR, ONE_MINUS_SRC_ALPHA }

    public enum DestFactor { ONE, ZERO, SRC_ALPHA, SRC_COLOR, ONE_MINUS_SRC_ALPHA }

    public static void color3f(float r, float g, float b) { color4f(r, g, b, 1.0f); }
    public static void color4f(float r, float g, float b, float a) { colors.add(new float[]{r, g, b, a}); }
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void depthFunc(int func) {}
    public static void depthMask(boolean flag) {}
    public static void matrixMode(int mode) {}
    public static void loadIdentity() {}
    public static void enableLighting() {}
    public static void disableLighting() {}
    public static void blendFunc(SourceFactor src, DestFactor dst) {}
    public static void blendFuncSeparate(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
    public static void scalef(float x, float y, float z) {}
    public static void rotatef(float angle, float x, float y, float z) {}
    public static void translatef(float x, float y, float z) {}
    /**
     * No matrix stack is kept, so unbalanced pushes and pops pass unnoticed, unlike OpenGL's stack
     * errors.
     */
    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void enableRescaleNormal() {}
    public static void disableRescaleNormal() {}
    public static void enableColorMaterial() {}
    public static void disableColorMaterial() {}
    public static void setupSolidRenderingTextureCombine(int color) {}
    public static void tearDownSolidRenderingTextureCombine() {}
    public static void normal3f(float x, float y, float z) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void enableTexture() {}
    public static void disableTexture() {}
    public static void enableAlphaTest() {}
    public static void disableAlphaTest() {}
    public static void shadeModel(int mode) {}
}
