package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A slot that calls [onChange] whenever its contents change and accepts what [consumer] accepts.
 */
class SlotLambda(
    inventoryIn: IInventory,
    index: Int,
    xPosition: Int,
    yPosition: Int,
    private val onChange: () -> Unit,
    private val consumer: (ItemStack) -> Boolean = { true }
) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75218_e() {
        super.func_75218_e()
        onChange()
    }

    override fun func_75214_a(stack: ItemStack): Boolean = consumer(stack)
}
