@file:JvmName("EntityProjectileBoltRendererKt")

package com.teltavel.rsmc.entity

import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/bolt.png"
)
