package com.teltavel.rsmc.item

import net.minecraft.client.Minecraft
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

open class ItemDecoratable(properties: Properties, private val baseItem: Item) : Item(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem
}

/** The armour layers of a worn item: its texture in the base colour, plus the trim layer when the trim differs */
internal fun trimmedLayers(stack: ItemStack, texture: String): List<Pair<String, Int>> {
    val itemColors = Minecraft.func_71410_x().itemColors
    val baseColor = itemColors.func_186728_a(stack, 0)
    val trimColor = itemColors.func_186728_a(stack, 1)
    val base = "rsmc:textures/models/armor/$texture.png" to baseColor
    return if (trimColor == baseColor) listOf(base) else listOf(base, "rsmc:textures/models/armor/${texture}_trim.png" to trimColor)
}
