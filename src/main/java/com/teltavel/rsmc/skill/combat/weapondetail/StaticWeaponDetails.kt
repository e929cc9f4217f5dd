/*
 * Weapon data fixed at construction; each answer ignores the stack and returns the stored
 * two-handed flag, attack time or hand.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

class StaticWeaponDetails(private val twoHanded: Boolean, private val attackTime: Long, override val preferredHand: Hand) :
    WeaponDetails {
    override fun isTwoHanded(stack: ItemStack): Boolean = twoHanded
    override fun getMeleeAttackTime(stack: ItemStack): Long = attackTime
}
