package com.teltavel.rsmc.block

import net.minecraft.state.EnumProperty
import net.minecraft.state.IProperty

val ROCK_TYPE: IProperty<RockType> = EnumProperty.create("type", RockType::class.java)
