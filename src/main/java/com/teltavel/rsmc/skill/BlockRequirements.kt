package com.teltavel.rsmc.skill

import com.teltavel.rsmc.block.BlockAutoInject
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.EfficiencyProvider
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The skill requirements for placing and breaking blocks. Registered on the Forge bus: a player below a block's place or
 * break requirement cannot place or break it and is told why; placing, and breaking other blocks than BlockAutoInject's,
 * pays the XP here (those pay it with their drops). A held EfficiencyProvider sets the player's dig speed: -1 stops the digging.
 */
object BlockRequirements {
    private val placeRequirements = HashMap<Block, SkillRequirements>()
    private val breakRequirements = HashMap<Block, SkillRequirements>()

    /**
     * Replaces any earlier place requirement for the block.
     */
    fun setPlaceRequirement(block: Block, requirements: SkillRequirements) {
        placeRequirements[block] = requirements
    }

    fun setBreakRequirement(block: Block, requirements: SkillRequirements) {
        breakRequirements[block] = requirements
    }

    fun getBreakRequirement(block: Block): SkillRequirements? = breakRequirements[block]

    @SubscribeEvent
    fun onBreakBlock(event: BlockEvent.BreakEvent) {
        val block = event.state.block
        // Blocks without a break requirement are left to the game's own handling.
        val requirements = breakRequirements[block] ?: return
        val player = event.player
        // BlockAutoInject blocks are still refused here; only their XP is skipped, since their
        // drops pay it.
        if (!refused(event, requirements, player) && block !is BlockAutoInject) requirements.applyAll(player)
    }

    @SubscribeEvent
    fun onPlaceBlock(event: BlockEvent.EntityPlaceEvent) {
        // Only players are checked; other entities place blocks freely.
        val player = event.entity as? PlayerEntity ?: return
        val requirements = placeRequirements[event.placedBlock.block] ?: return
        if (!refused(event, requirements, player)) requirements.applyAll(player)
    }

    /** Cancels the event and tells the player (once in 80 ticks) when a requirement is not met */
    private fun refused(event: Event, requirements: SkillRequirements, player: PlayerEntity): Boolean {
        val failed = requirements.getFailedRequirement(player) ?: return false
        event.isCanceled = true
        // The cooldown limits the message to once per 80 ticks, but the event is cancelled every
        // time.
        if (!player.useCooldown("lastFailureNotify", 80)) player.sendMessage(failed.failureText)
        return true
    }

    @SubscribeEvent
    fun onBreakSpeed(event: PlayerEvent.BreakSpeed) {
        val stack = event.player.heldItemMainhand
        // Without an EfficiencyProvider in the main hand, the speed is left unchanged.
        val modifier = (stack.item as? EfficiencyProvider)?.getEfficiencyModifier(event.player, stack, event.state) ?: return
        // -1 cancels digging; any other value scales the speed, so 0.5 halves it.
        if (modifier == -1f) event.isCanceled = true else event.newSpeed *= modifier
    }
}
