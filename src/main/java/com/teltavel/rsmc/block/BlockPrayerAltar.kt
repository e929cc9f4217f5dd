/*
 * Activating the altar refills the player's prayer when the blocks around pos form a config
 * without accessories. Otherwise the player gets an incorrect-altar message.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class BlockPrayerAltar(properties: Properties, val woodItemKit: WoodItemKit<*>) : BlockAutoInject(properties) {
	override fun func_220051_a(
		state: BlockState,
		world: World,
		pos: BlockPos,
		player: PlayerEntity,
		hand: Hand,
		hit: BlockRayTraceResult
	): Boolean {
		// A main-hand activation returns false at once, so only the other hand reaches the altar
		// check.
		if (hand == Hand.MAIN_HAND) return false
		val config = PrayerAltarConfig.getConfigWithoutAccessories(world, pos)
		return if (config != null) {
			player.rsmc.prayer.refill()
			true
		} else {
			// The message is sent only when world.field_72995_K is set.
			if (world.field_72995_K) {
				player.func_145747_a(TranslationTextComponent("info.incorrect_altar"))
			}
			false
		}
	}
}
