// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.vertex.DefaultVertexFormats (only what RSMC uses).
package net.minecraft.client.renderer.vertex;

/**
 * Made from labels, not from vertex elements as in Minecraft.
 */
public class DefaultVertexFormats {
    public static final VertexFormat field_176600_a = new VertexFormat("BLOCK");
    public static final VertexFormat field_176599_b = new VertexFormat("ITEM");
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
    public static final VertexFormat field_181709_i = new VertexFormat("POSITION_TEX_COLOR");
}
