/*
 * Throws a projectile on each right click. The use checks the stack's equip requirements and a
 * per-player attack cooldown. The server then builds the entity from factory, tints it, gives it a
 * copy of the stack and shoots it, and one item is removed outside creative mode.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

/** A weapon thrown from the hand: each throw spawns its projectile and uses one */
class ItemThrown(
    properties: Properties,
    private val color: Int,
    private val attackTime: Int,
    private val factory: (World, LivingEntity) -> EntityProjectileBase
) : Item(properties), RightClickAttackProvider {

    override fun getAttackTime(stack: ItemStack) = attackTime.toLong()

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // A stack without equipment details has no requirements and skips the check.
        val requirements = stack.equipmentDetails?.getEquipRequirements(stack)
        if (requirements != null && !requirements.checkAndNotify(player)) return stack.fail
        // A true result from the "lastAttack" cooldown fails the use. The interval is this item's
        // attack time passed through the player's fighting style.
        if (player.useCooldown("lastAttack", player.rsmc.equipment.fightingStyle.getAttackTime(getAttackTime(stack)))) return stack.fail

        if (!world.field_72995_K) {
            val entity = factory(world, player)
            entity.color = color
            // The projectile keeps its own one-item copy, taken before the held count drops below.
            entity.itemstack = stack.func_77946_l().also { it.func_190920_e(1) }
            // Launched along the player's current pitch and yaw.
            entity.shoot(player, player.field_70125_A, player.field_70177_z, 1.5f, 1f)
            world.func_217376_c(entity)
        }
        // Runs on both sides so the held counts agree; a stack of 1 becomes empty.
        if (!player.field_71075_bZ.field_75098_d) stack.func_190920_e(stack.func_190916_E() - 1)
        return stack.success
    }
}
