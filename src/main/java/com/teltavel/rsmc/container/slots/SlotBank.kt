package com.teltavel.rsmc.container.slots

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.inventory.container.Slot

/**
 * A slot of the bank's current page; the bank's stack limit (Int.MAX_VALUE) applies.
 */
class SlotBank(inventoryIn: InventoryBank, index: Int, xPosition: Int, yPosition: Int) :
    Slot(inventoryIn, index, xPosition, yPosition)
