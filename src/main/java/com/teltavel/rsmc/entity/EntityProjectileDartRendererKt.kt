@file:JvmName("EntityProjectileDartRendererKt")

package com.teltavel.rsmc.entity

import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/dart.png"
)
