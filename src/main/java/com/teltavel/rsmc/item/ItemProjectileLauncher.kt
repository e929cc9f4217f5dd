/*
 * Implements a ranged weapon that fires ammo from the player's equipment ammo slot. On use,
 * func_77659_a checks the weapon's equip requirements first, then the ammo: that it is present,
 * that it is an ItemAmmo, that its own requirements are met and that its ProjectileType matches.
 * It then checks a "lastAttack" cooldown. Any failed check returns early, and nothing is fired or
 * spent. When every check passes it spawns one projectile made by the ammo item and plays a sound.
 * It also uses up one ammo unless field_75098_d is set, and records a stat.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.stats.Stats
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.world.World

/**
 * velocity is passed to shoot as the launch speed, and attackTime is the base delay before the
 * fighting style adjusts it.
 */
class ItemProjectileLauncher(
    properties: Properties,
    private val projectileType: ProjectileType,
    private val velocity: Float,
    private val attackTime: Long
) : Item(properties), RightClickAttackProvider, DecoratableItem {

    override fun getAttackTime(stack: ItemStack) = attackTime

    override fun getBaseItem(stack: ItemStack): Item = Items.field_190931_a

    /**
     * Returns null when the stack may be used, so the caller carries on. A stack without
     * equipmentDetails fails outright, and a false result from checkAndNotify fails as well.
     */
    private fun checkRequirement(player: PlayerEntity, stack: ItemStack): ActionResult<ItemStack>? {
        val equipment = stack.equipmentDetails ?: return stack.fail
        val requirements = equipment.getEquipRequirements(stack)
        if (!requirements.checkAndNotify(player)) return stack.fail
        return null
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val itemstack = player.func_184586_b(hand)
        checkRequirement(player, itemstack)?.let {
            return it
        }
        val ammo = player.rsmc.equipment.inventory.ammo
        if (ammo.func_190926_b()) {
            return player.sendFailureMessage(itemstack, "info.bow.no_ammo", world)
        }
        val item = ammo.func_77973_b()
        if (item !is ItemAmmo) {
            return player.sendFailureMessage(itemstack, "info.bow.not_ammo", world)
        }
        // The ammo must also meet its own requirements, and this is checked only after it is known
        // to be ItemAmmo.
        checkRequirement(player, ammo)?.let {
            return it
        }
        if (item.projectileType != projectileType) {
            return player.sendFailureMessage(itemstack, "info.bow.invalid_ammo", world)
        }

        var attackTime = getAttackTime(itemstack)
        attackTime = player.rsmc.equipment.fightingStyle.getAttackTime(attackTime)

        // A true result from useCooldown fails the use before any projectile is made or any ammo
        // is spent.
        if (player.useCooldown("lastAttack", attackTime)) {
            return itemstack.fail
        }


        if (!world.field_72995_K) {
            // The projectile is built from a copy set to a count of one, so the ammo stack is not
            // changed here; the ammo is used up further down.
            val arrowStack = ammo.func_77946_l()
            arrowStack.func_190920_e(1)
            val entity = item.createEntity(world, arrowStack, player)
            entity.shoot(player, player.field_70125_A, player.field_70177_z, velocity, 0.1f)

            // When field_75098_d is set, the projectile gets CREATIVE_ONLY pickup, matching the
            // later branch that skips using up ammo.
            if (player.field_71075_bZ.field_75098_d) {
                entity.pickupStatus = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY
            }

            itemstack.func_222118_a(1, player) {
                it.func_213334_d(player.func_184600_cs())
            }

            world.func_217376_c(entity)
        }

        // The sound plays outside the field_72995_K check. Its pitch is random: nextFloat in [0,1)
        // gives a divisor in [1.2,1.6), so the pitch runs from 1/1.6+0.5 = 1.125 up to about
        // 1/1.2+0.5 = 1.333.
        world.func_184148_a(
            null,
            player.field_70165_t,
            player.field_70163_u,
            player.field_70161_v,
            SoundEvents.field_187737_v,
            SoundCategory.PLAYERS,
            1.0f,
            1.0f / (field_77697_d.nextFloat() * 0.4f + 1.2f) + 0.5f
        )

        if (!player.field_71075_bZ.field_75098_d) {
            val inventory = PlayerInventoryManager(player)
            // consumeItem is asked for one unit, and its result is kept as notConsumed. If that is
            // 1, the count of the equipment ammo stack is lowered directly and that inventory is
            // flagged with func_70296_d.
            val notConsumed = inventory.consumeItem(ammo, 1)
            if (notConsumed == 1) {
                ammo.func_190920_e(ammo.func_190916_E() - 1)
                player.rsmc.equipment.inventory.func_70296_d()
            }
        }

        player.func_71029_a(Stats.field_75929_E.func_199076_b(this))
        return itemstack.success
    }
}
