// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ItemCameraTransforms (only what RSMC uses).
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms(ItemTransformVec3f.field_178366_a);
    public final ItemTransformVec3f field_178354_e;

    public ItemCameraTransforms(ItemTransformVec3f gui) {
        this.field_178354_e = gui;
    }

    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
    }
}
