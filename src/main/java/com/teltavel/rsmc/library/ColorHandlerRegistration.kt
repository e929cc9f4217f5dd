/*
 * Hands the handlers collected by tint to the client's colour registries when the item colour
 * event fires, wrapping each plain handler in the vanilla colour interface.
 */
package com.teltavel.rsmc.library

import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraftforge.client.event.ColorHandlerEvent

/** Client only: registers the collected colour handlers with the client's item and block colours */
fun registerColorHandlers(event: ColorHandlerEvent.Item) {
    // The maps are read only here, so tints added after this event are not registered.
    itemColorHandlers.forEach { (item, handler) ->
        event.itemColors.register(IItemColor { stack, index -> handler.getColor(stack, index) }, item)
    }
    blockColorHandlers.forEach { (block, handler) ->
        event.blockColors.register(IBlockColor { state, world, pos, index -> handler.getColor(state, world, pos, index) }, block)
        // Each block handler also colours its block item, through BlockColorDelegate's
        // default-state colour.
        event.itemColors.register(IItemColor { stack, index -> handler.getColor(stack, index) }, block)
    }
}
