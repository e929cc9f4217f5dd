/*
 * A fixed-pattern artisan recipe. matches slides the width-by-height input pattern over every
 * offset inside a 3x3 grid and accepts the first placement that fits, plain or horizontally
 * mirrored. Cells outside the pattern must be empty. Access and completion delegate to the skill
 * requirements.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

class ArtisanShapedRecipe(private val requirements: SkillRequirements,
                          private val width: Int,
                          private val height: Int,
                          private val input: Array<ItemStack>,
                          private val output: Array<ItemStack>,
                          private val craftTime: Int = 80,
                          private val auxiliaryItem: Item = Items.field_190931_a) : ArtisanRecipe {

    override fun canPlayerAccess(player: PlayerEntity): Boolean = requirements.canAccess(player)

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun getInput(): Array<ItemStack> {
        return input
    }

    override fun getOutput(): Array<ItemStack> {
        return output
    }

    override fun matches(inventory: IInventory): Boolean {
        // Offsets run from 0 to 3 minus the pattern size, so a 2-wide pattern tries x = 0 and 1,
        // and a 3-wide one only x = 0.
        for (x in 0..3 - width) {
            for (y in 0..3 - height) {
                if (checkMatch(inventory, x, y, true)) return true
                if (checkMatch(inventory, x, y, false)) return true
            }
        }
        return false
    }

    /**
     * Builds a fresh array with func_77946_l applied to each output stack, leaving the stored
     * output array itself unchanged.
     */
    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> = Array(output.size) { output[it].func_77946_l() }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun getCraftTime(inv: IInventory, player: PlayerEntity): Int = craftTime

    private fun getStackInRowAndColumn(inventory: IInventory, row: Int, column: Int): ItemStack {
        return if (0 > row || 2 < row) {
            ItemStack.field_190927_a
        } else {
            // The slot index is row + column * 3; only row is bounds-checked, so column must stay
            // within 0..2, which checkMatch's loops ensure.
            inventory.func_70301_a(row + column * 3)
        }
    }

    // Compares the 3x3 grid against the pattern placed at offset (x, y), optionally mirrored horizontally.
    private fun checkMatch(inventory: IInventory, x: Int, y: Int, mirror: Boolean): Boolean {
        for (slotX in 0..2) {
            val patternX = slotX - x
            for (slotY in 0..2) {
                val patternY = slotY - y
                val stack: ItemStack = if (0 <= patternX && width > patternX) {
                    if (0 <= patternY && height > patternY) {
                        // The pattern is stored row by row, width entries per row; mirroring reads
                        // column width - patternX - 1, e.g. width 3 and patternX 0 read column 2.
                        val index = patternY * width + if (mirror) width - patternX - 1 else patternX
                        input[index]
                    } else ItemStack.field_190927_a
                } else ItemStack.field_190927_a
                val stackInSlot = getStackInRowAndColumn(inventory, slotX, slotY)

                // Both empty passes the cell; exactly one empty fails it.
                if (stackInSlot.func_190926_b() && stack.func_190926_b()) continue
                if (stackInSlot.func_190926_b() || stack.func_190926_b()) return false
                if (stack.func_77973_b() !== stackInSlot.func_77973_b()) return false

                // When func_77951_h holds for the slot stack, matching items suffice; otherwise
                // ItemStack.func_77970_a must also accept the pair.
                if (stackInSlot.func_77951_h()) continue
                if (!ItemStack.func_77970_a(stack, stackInSlot)) return false
            }
        }
        return true
    }

    override fun getAuxiliaryItem(): Item = auxiliaryItem
}
