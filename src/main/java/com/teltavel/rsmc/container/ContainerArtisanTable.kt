/*
 * Builds the slot layout for an artisan table and routes shift-clicks between the table and the
 * player. The table's inventory and its recipe refresh are both looked up by
 * invPlayer.field_70458_d. Slots are added in a fixed order: grid 0 to 8, knife slot 9, output 10,
 * then player slots from index 11. func_82846_b depends on those indices.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerArtisanTable(
    windowId: Int,
    private val invPlayer: PlayerInventory,
    private val handler: TileEntityArtisanTable
) : Container(ContainerRegistry.crafting, windowId) {

    init {
        val inventory: IInventory = this.handler.getInventory(this.invPlayer.field_70458_d)
        // Every table slot calls this on change, so any edit to the grid, knife or output slot
        // recomputes the recipe under the same key.
        val changeHandler = { this.handler.updateRecipe(this.invPlayer.field_70458_d) }

        (0..2).forEach { y ->
            (0..2).forEach { x ->
                func_75146_a(
                    SlotLambda(
                        inventory,
                        y * 3 + x,
                        34 + x * 18,
                        17 + y * 18,
                        changeHandler
                    )
                )
            }
        }

        // Slot 9 accepts only ItemLibrary.item_knife.
        func_75146_a(
            SlotLambda(
                inventory,
                AUXILIARY_SLOT,
                8,
                35,
                changeHandler,
                consumer = { item -> item.func_77973_b() == ItemLibrary.item_knife })
        )

        // the output is taken from here and takes nothing
        func_75146_a(SlotLambda(inventory, OUTPUT_SLOT, 126, 35, changeHandler, consumer = { false }))
        // Player slots are added last, so they start at index 11, the boundary that func_82846_b
        // uses.
        invPlayer.addPlayerSlots(8, 84, ::func_75146_a)
    }

    /**
     * The screen stays open only while the block at the table's position is still an artisan table
     * and func_70092_e to that block's centre (each coordinate plus 0.5) is at most 64.0.
     */
    override fun func_75145_c(player: PlayerEntity): Boolean {
        return if (player.field_70170_p.func_180495_p(handler.func_174877_v()).func_177230_c() == ItemLibrary.block_artisan_table)
            player.func_70092_e(
                handler.func_174877_v().func_177958_n().toDouble() + 0.5,
                handler.func_174877_v().func_177956_o().toDouble() + 0.5,
                handler.func_174877_v().func_177952_p().toDouble() + 0.5
            ) <= 64.0
        else false
    }

    fun getProgressFloat(): Float {
        return handler.getProgressFloat(invPlayer.field_70458_d)
    }

    // Table slots go to the player inventory; player items go to the knife slot or the crafting grid.
    override fun func_82846_b(playerEntity: PlayerEntity, index: Int): ItemStack {
        val slot: Slot? = func_75139_a(index)
        if (slot != null) {
            val slotStack: ItemStack = slot.func_75211_c()
            if (slotStack.func_190926_b()) return ItemStack.field_190927_a
            val clickedStack = slotStack.func_77946_l()
            // Indices 0 to 10 are the table's slots, and their items may go anywhere in the player
            // range from 11 to the end.
            if (index < 11) {
                if (!func_75135_a(
                        slotStack,
                        11,
                        field_75151_b.size,
                        false
                    )
                ) return ItemStack.field_190927_a
            } else {
                // For example, shift-clicking a knife in player slot 20 tries only slot 9. If that
                // slot cannot take it, nothing moves and an empty stack is returned.
                if (clickedStack.func_77973_b() == ItemLibrary.item_knife) {
                    if (!func_75135_a(
                            slotStack,
                            AUXILIARY_SLOT,
                            AUXILIARY_SLOT + 1,
                            false
                        )
                    ) return ItemStack.field_190927_a
                } else {
                    if (!func_75135_a(
                            slotStack,
                            0,
                            AUXILIARY_SLOT,
                            false
                        )
                    ) return ItemStack.field_190927_a
                }
            }

            // func_75135_a shrinks slotStack in place. An emptied source slot is therefore
            // cleared, while a partial move only marks the slot changed.
            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }
            // Returns the copy taken before the move, not what is left in the slot.
            return clickedStack
        }
        return ItemStack.field_190927_a
    }

    companion object {
        const val AUXILIARY_SLOT = 9
        const val OUTPUT_SLOT = 10
    }
}
