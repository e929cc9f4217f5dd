/*
 * Keeps global per-Item registries of equipment details, weapon details and combat types. The
 * extension functions on Item fill these registries, and they are read back from an ItemStack
 * through the item that func_77973_b returns. Registering again for the same item replaces the
 * earlier entry.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipmentdetail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

private val equipment = HashMap<Item, EquipmentDetails>()
private val weapons = HashMap<Item, WeaponDetails>()
private val combatTypes = HashMap<Item, CombatType>()

fun Item.addWeaponDetails(details: WeaponDetails) {
    weapons[this] = details
}

/**
 * Registers equipment details as well as weapon details, since getHandStats needs both before a
 * held item counts. The equip requirement is the single skill and level given here.
 */
fun Item.weapon(skill: SkillBase, level: Int, attackTime: Long, twoHanded: Boolean = false, preferredHand: Hand = Hand.MAIN_HAND, stats: (MutableMap<SkillBase, Int>) -> Unit) {
    equipment(skill, level, stats)
    addWeaponDetails(StaticWeaponDetails(twoHanded, attackTime, preferredHand))
}

val ItemStack.weaponDetails: WeaponDetails?
    get() = weapons[func_77973_b()]

fun Item.addEquipmentDetails(details: EquipmentDetails) {
    equipment[this] = details
}

fun Item.equipment(skill: SkillBase, level: Int, setup: (MutableMap<SkillBase, Int>) -> Unit) {
    addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, level), setup))
}

val ItemStack.equipmentDetails: EquipmentDetails?
    get() = equipment[func_77973_b()]


var Item.combatType: CombatType?
    get() = combatTypes[this]
    set(value) {
        // Assigning null removes the mapping, so the getter again returns null for this item.
        if (value == null) {
            combatTypes.remove(this)
        } else {
            combatTypes[this] = value
        }
    }

val ItemStack.combatType: CombatType?
    get() = func_77973_b().combatType
