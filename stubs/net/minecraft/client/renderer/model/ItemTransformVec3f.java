// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ItemTransformVec3f (only what RSMC uses).
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.Vector3f;

public class ItemTransformVec3f {
    public static final ItemTransformVec3f field_178366_a = new ItemTransformVec3f(new Vector3f(0, 0, 0), new Vector3f(0, 0, 0), new Vector3f(1, 1, 1));
    public final Vector3f field_178364_b;
    public final Vector3f field_178365_c;
    public final Vector3f field_178363_d;

    public ItemTransformVec3f(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.field_178364_b = rotation;
        this.field_178365_c = translation;
        this.field_178363_d = scale;
    }
}
