/*
 * Holds an entity's equipment inventory and fighting style, totals one skill's stat across worn,
 * carried and held items, and saves or loads both through NBT. getTotalWorn sends each worn or
 * carried item through getStat, while the two held items go through getHandStat, which reuses
 * getStat and then halves positive values for a weapon outside its preferred hand.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles

import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Hand

class Equipment(parent: RSMCData) {

    val inventory = InventoryEquipment(parent)

    var fightingStyle: FightingStyle = FightingStyles.controlled

    /**
     * Four armour slots and five inventory items are each counted once, and both held items are
     * added separately with the hand adjustment.
     */
    fun getTotalWorn(entity: LivingEntity, skill: SkillBase): Int {
        return listOf(
                entity.func_184582_a(EquipmentSlotType.HEAD),
                entity.func_184582_a(EquipmentSlotType.CHEST),
                entity.func_184582_a(EquipmentSlotType.LEGS),
                entity.func_184582_a(EquipmentSlotType.FEET),

                inventory.cape,
                inventory.gloves,
                inventory.neck,
                inventory.hand,

                inventory.ammo
        ).sumBy {
            getStat(entity, skill, it)
        } + getHandStat(entity, skill, Hand.MAIN_HAND) + getHandStat(entity, skill, Hand.OFF_HAND)
    }

    private fun getStat(entity: LivingEntity, skill: SkillBase, item: ItemStack): Int {
        // Items with no equipment details, or whose requirements the entity cannot meet,
        // contribute zero.
        val equipment = item.equipmentDetails ?: return 0
        if (!equipment.getEquipRequirements(item).canAccess(entity)) return 0
        return equipment.get(skill, item)
    }

    private fun getHandStat(entity: LivingEntity, skill: SkillBase, hand: Hand): Int {
        val item = entity.func_184586_b(hand)
        val weapon = item.weaponDetails ?: return 0
        val stat = getStat(entity, skill, item)
        // Negative values skip the halving, so a -4 penalty stays -4 in either hand, and integer
        // division makes a 7 in the non-preferred hand count as 3.
        if (stat < 0) return stat
        // Positive stats are halved when the weapon is held outside its preferred hand
        val div = if (weapon.preferredHand == hand) 1 else 2
        return stat / div
    }

    fun writeToNBT(nbt: CompoundNBT) {
        // The keys equipment and fightingStyle must match the ones readFromNBT reads back.
        writeToNBT(nbt, inventory, "equipment", IInventory::write)
        nbt.func_74778_a("fightingStyle", fightingStyle.name)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        inventory.read(nbt.func_74775_l("equipment"))
        fightingStyle = FightingStyles.getFightingStyle(nbt.func_74779_i("fightingStyle"))
    }

    fun cycleFightingStyle(direction: Int) {
        fightingStyle = fightingStyle.cycle(direction)
    }

    /**
     * Writes the value into a fresh compound and then attaches it under key, so the inventory's
     * data sits in its own nested tag.
     */
    private inline fun <T> writeToNBT(nbt: CompoundNBT, t: T, key: String, write: (T, CompoundNBT) -> Unit) {
        val tag = CompoundNBT()
        write(t, tag)
        nbt.func_218657_a(key, tag)
    }

}
