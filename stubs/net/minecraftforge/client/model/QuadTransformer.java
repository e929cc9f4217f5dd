// Stand-in for Forge net.minecraftforge.client.model.QuadTransformer (only what RSMC uses).
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraftforge.common.model.TRSRTransformation;

/** Vertex data is opaque here, so quads pass through unchanged (as new lists). */
public class QuadTransformer {
    private final VertexFormat format;
    private final TRSRTransformation transform;

    public QuadTransformer(VertexFormat format, TRSRTransformation transform) {
        this.format = format;
        this.transform = transform;
    }

    public List<BakedQuad> processMany(List<BakedQuad> quads) {
        return new ArrayList<>(quads);
    }
}
