// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.vertex.VertexFormat (only what RSMC uses).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
