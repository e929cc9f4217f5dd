package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.ItemColorHandler
import com.teltavel.rsmc.library.item.colors.StaticColorHandler
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

// Colour handlers collected for the client; registerColorHandlers hands them to its item and block colours.
// Tinting again replaces the earlier handler. For a block the handler colours its block item too.

internal val itemColorHandlers = LinkedHashMap<Item, ItemColorHandler>()
internal val blockColorHandlers = LinkedHashMap<Block, BlockColorDelegate>()

/** The colour the handlers give a stack; -1 (untinted) without one */
fun getItemColor(stack: ItemStack, tintIndex: Int): Int {
    val handler = itemColorHandlers[stack.func_77973_b()] ?: blockColorHandlers[Block.getBlockFromItem(stack.func_77973_b())]
    return handler?.getColor(stack, tintIndex) ?: -1
}

fun <T : Item> tint(item: T, handler: ItemColorHandler): T {
    itemColorHandlers[item] = handler
    return item
}

fun <T : Item> tint(item: T, colors: IntArray): T = tint(item, StaticColorHandler(colors))

fun <T : Item> tint(item: T, color: Int, vararg colors: Int): T = tint(item, intArrayOf(color, *colors))

fun <T : Block> tint(block: T, handler: BlockColorDelegate): T {
    blockColorHandlers[block] = handler
    return block
}

fun <T : Block> tint(block: T, colors: IntArray): T = tint(block, StaticColorHandler(colors))

fun <T : Block> tint(block: T, color: Int, vararg colors: Int): T = tint(block, intArrayOf(color, *colors))

@JvmName("tintItem")
fun Item.tint(handler: ItemColorHandler): Item = tint(this, handler)

@JvmName("tintItem")
fun Item.tint(vararg colors: Int): Item = tint(this, colors)

@JvmName("tintBlock")
fun Block.tint(handler: BlockColorDelegate): Block = tint(this, handler)

@JvmName("tintBlock")
fun Block.tint(vararg colors: Int): Block = tint(this, colors)
