/*
 * A log block that drops itself and, when used with Items.field_151033_d held, replaces itself
 * with its wood kit's fire. tryLightFire checks placement through BlockFire.canLightFire, then
 * lightRequirements, then a per-player cooldown stored under "lastFire", and only then posts a
 * MakeFireEvent on the Forge event bus. Only an event that is off cooldown and not cancelled
 * places woodKit.fire, records the owner and applies the requirements. BlockFire also reads
 * lightRequirements when this log is used as fuel.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class BlockLog(
    properties: Properties,
    particles: BlockAnimateTick,
    val lightRequirements: SkillRequirements,
    private val woodKit: WoodItemKit<*>
) : BlockLogBase(properties, particles) {

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(this))
    }

    /**
     * Returns false only when the held item is not Items.field_151033_d; every other path returns
     * true, including failed checks and an active cooldown, so the interaction ends here.
     */
    private fun tryLightFire(world: World, pos: BlockPos, player: PlayerEntity, hand: Hand): Boolean {
        val itemInHand = player.func_184586_b(hand)
        if (itemInHand.func_77973_b() != Items.field_151033_d) {
            return false
        }
        if (!BlockFire.canLightFire(world, pos)) {
            sendMessage(player, "info.log.cant_light", world)
            return true
        }
        if (!lightRequirements.checkAndNotify(player)) {
            return true
        }

        // Check if can light fire
        val key = "lastFire"
        val now = player.field_70170_p.func_82737_E()
        var e: EventWithCooldown? = null
        // The stored cooldown is a world time: with 500 stored, a now of 480 skips the event, and
        // 500 or later lets it run. The event's cooldown comes from the Firemaking skill given 40.
        if (player.getCooldown(key) <= now) { // event not on cooldown
            val event = MakeFireEvent(player, world, pos, player.rsmc.skills.getSkill(Skills.FIREMAKING).getCooldown(40))
            // post returns true for a cancelled event, which then sets no cooldown and lights
            // nothing; the cooldown stored is read from the event after posting.
            if (!MinecraftForge.EVENT_BUS.post(event)) { // event not cancelled
                player.setCooldown(key, now + event.cooldown)
                e = event
            }
        }
        if (e != null) {
            // The owner is set only when a TileEntityFire is found at pos after the block is
            // replaced.
            world.func_180501_a(pos, woodKit.fire.func_176223_P(), 2)
            (world.func_175625_s(pos) as? TileEntityFire)?.owner = player
            itemInHand.func_222118_a(1, player) { it.func_213334_d(hand) }
            if (!world.field_72995_K) lightRequirements.applyAll(player)
        }
        return true
    }

    override fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {
        removeCompost(world, pos)
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult
    ): Boolean = tryLightFire(world, pos, player, hand)
}
