/*
 * Maps each item display context to the transform used for OBJ block models shown as items, built
 * by transform from translation, rotation and scale values.
 */
package com.teltavel.rsmc.eventhandler

import javax.vecmath.Vector3f
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType
import net.minecraftforge.common.model.TRSRTransformation

// The vanilla block display transforms (translation in pixels, rotation in degrees, scale), for OBJ block models held as items
val BLOCK_TRANSFORMS: Map<TransformType, TRSRTransformation> = mapOf(
    TransformType.GUI to transform(0f, 0f, 0f, 30f, 225f, 0f, 0.625f),
    TransformType.GROUND to transform(0f, 3f, 0f, 0f, 0f, 0f, 0.25f),
    TransformType.FIXED to transform(0f, 0f, 0f, 0f, 0f, 0f, 0.5f),
    TransformType.THIRD_PERSON_RIGHT_HAND to transform(0f, 2.5f, 0f, 75f, 45f, 0f, 0.375f),
    TransformType.THIRD_PERSON_LEFT_HAND to transform(0f, 2.5f, 0f, 75f, 45f, 0f, 0.375f),
    TransformType.FIRST_PERSON_RIGHT_HAND to transform(0f, 0f, 0f, 0f, 45f, 0f, 0.4f),
    TransformType.FIRST_PERSON_LEFT_HAND to transform(0f, 0f, 0f, 0f, 225f, 0f, 0.4f),
)

/**
 * Translations are in pixels and divided by 16, so GROUND's y of 3 becomes 0.1875 of a block;
 * blockCenterToCorner then shifts the result into corner-based coordinates.
 */
private fun transform(x: Float, y: Float, z: Float, rotX: Float, rotY: Float, rotZ: Float, scale: Float) =
    TRSRTransformation.blockCenterToCorner(
        TRSRTransformation(
            Vector3f(x / 16, y / 16, z / 16),
            TRSRTransformation.quatFromXYZDegrees(Vector3f(rotX, rotY, rotZ)),
            Vector3f(scale, scale, scale),
            null
        )
    )
