package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/**
 * Per-stack weapon properties. preferredHand is the main hand unless an implementation overrides
 * it, as StaticWeaponDetails does.
 */
interface WeaponDetails {
    /**
     * @return if this weapon should be held in both hands.
     */
    fun isTwoHanded(stack: ItemStack): Boolean

    /**
     * @return how long should be waited between each attack
     */
    fun getMeleeAttackTime(stack: ItemStack): Long

    /**
     * Which hand holds this weapon.
     */
    val preferredHand: Hand
        get() = Hand.MAIN_HAND
}
