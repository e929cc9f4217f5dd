/*
 * Wraps MetalItemKit.pickaxeCheck as a BlockState predicate and passes each call to the kit.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.block.BlockState

internal class MetalItemKitPickaxeClosure(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.pickaxeCheck(state)
}
