/*
 * Wraps MetalItemKit.shovelCheck as a BlockState predicate and passes each call to the kit.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.block.BlockState

internal class MetalItemKitSpadeClosure(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.shovelCheck(state)
}
