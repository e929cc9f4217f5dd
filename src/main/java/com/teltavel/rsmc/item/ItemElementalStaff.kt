package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.combat.equipmentdetail.ElementalStaffEquipmentDetails
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import kotlin.math.sqrt

/** A staff of a wood bound to a rune; it supplies the runes of its element */
class ItemElementalStaff(properties: Properties) : Item(properties), SpellCaster {
    /**
     * Writes the wood and rune names into the stack's tag; getRune looks the rune back up by that
     * name.
     */
    fun getItem(wood: WoodItemKit<*>, rune: RuneItemKit): ItemStack = stack.also {
        val tag = it.func_196082_o()
        tag.func_74778_a(ItemStaff.WOOD_TAG, wood.materialName)
        tag.func_74778_a(RUNE_TAG, rune.materialName)
    }

    override fun getRequirements(stack: ItemStack) = ElementalStaffEquipmentDetails.getEquipRequirements(stack)

    override fun reduceRunes(stack: ItemStack, player: PlayerEntity, runes: MutableList<ItemStack>) {
        val rune = getRune(stack) ?: return
        // Runes of the staff's element leave the list of needed runes, since the staff supplies
        // them.
        runes.removeAll { it.func_77973_b() == rune.rune }
    }

    companion object {
        private const val RUNE_TAG = "rune"

        /**
         * Null when the stack has no tag; an unknown rune name also gives null.
         */
        fun getRune(stack: ItemStack): RuneItemKit? = stack.func_77978_p()?.let { ItemLibrary.runeKits[it.func_74779_i(RUNE_TAG)] }

        /** The magic level to wield it: the wood's and the rune's levels combined like the crafting level */
        fun getLevel(stack: ItemStack): Int {
            val woodLevel = ItemStaff.getWood(stack)?.level ?: 0
            val runeLevel = getRune(stack)?.level ?: 0
            // Wood 30 and rune 40 give sqrt(900 + 1600) = 50; a missing part counts as 0, and the
            // root is truncated.
            return sqrt((woodLevel * woodLevel + runeLevel * runeLevel).toDouble()).toInt()
        }
    }
}
