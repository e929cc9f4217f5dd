/*
 * Gives each pouch stack its own Forge inventory. initCapabilities builds a PouchInventory of
 * slotCount slots whose slots accept only the stacks that validityCheck passes. The inventory
 * exposes itself through the item-handler capability, and saving and loading go through
 * ItemStackHandler's own NBT methods, which satisfy ICapabilitySerializable.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.ItemStackHandler

/** A pouch holds [slotCount] stacks of the items its check accepts; the bank reads it as an item handler */
class ItemPouch(
    properties: Properties,
    private val slotCount: Int,
    val requirements: SkillRequirements,
    private val validityCheck: (ItemStack) -> Boolean
) : Item(properties) {

    /**
     * Called for each new pouch stack; the nbt argument is not used here.
     */
    override fun initCapabilities(stack: ItemStack, nbt: CompoundNBT?) = PouchInventory(slotCount, validityCheck)

    class PouchInventory(slotCount: Int, private val validityCheck: (ItemStack) -> Boolean) : ItemStackHandler(slotCount), ICapabilitySerializable<CompoundNBT> {
        // A single lazy holder is made per inventory and returned for every query, so all callers
        // share this handler.
        private val holder: LazyOptional<IItemHandler> = LazyOptional.of { this }

        // The slot index is ignored, so every slot applies the same check.
        override fun isItemValid(slot: Int, stack: ItemStack) = validityCheck(stack)

        // Returns the holder for the item-handler capability on any side (including null), and an
        // empty optional for any other capability.
        override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
            CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, holder)
    }
}
