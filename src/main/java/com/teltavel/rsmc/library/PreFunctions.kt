package com.teltavel.rsmc.library

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.world.gen.feature.Feature

// The function forms of the extensions in RegistryFunctions.kt; they return the entry with its own type.

fun <T : Item> pre(item: T, name: String): T = item.pre(name)

fun <T : Block> pre(block: T, name: String, group: ItemGroup? = null): T {
    block.pre(name, group)
    return block
}

fun <A : Feature<*>> pre(feature: A, name: String): A = feature.pre(name)
