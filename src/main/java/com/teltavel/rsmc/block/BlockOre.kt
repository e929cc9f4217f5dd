/*
 * Breaking this ore yields drops from the supplied random-based getter, and the harvest turns the
 * furthest block of the connected same-ore cluster into an empty ore instead of the one mined. A
 * breadth-first walk over the six neighbours uses getConnectorType to decide which blocks join the
 * cluster. Emptied ores that came from this block link the cluster but are never chosen. The
 * chosen block's tile entity gets the respawn config value and the harvested state.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.ForgeConfigSpec
import java.util.LinkedList
import java.util.Queue
import java.util.Random

class BlockOre(
	properties: Properties,
	private val respawnConfig: ForgeConfigSpec.IntValue,
	private val rockType: RockType = RockType.STONE,
	private val oreDropGetter: (Random) -> List<ItemStack>
) : BlockAutoInject(properties) {
	override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

	override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
		// Drops come only from oreDropGetter, fed the world's field_73012_v.
		return oreDropGetter(world.field_73012_v)
	}

	override fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {
		// Keep the harvested ore and empty the connected ore block furthest away from it
		val breakPos = getFurthestPosition(world, pos) ?: pos
		// This is an identity check, so only the `?: pos` fallback skips it; any cluster result,
		// even one equal in value to pos, writes the harvested state back at pos.
		if (breakPos !== pos) {
			world.func_180501_a(pos, state, 2)
		}
		world.func_180501_a(
			breakPos,
			ItemLibrary.block_ore_empty.func_176223_P().func_206870_a(ROCK_TYPE, rockType),
			2
		)
		((world.func_175625_s(breakPos)) as? TileEntityEmptyOre)?.init(respawnConfig.get(), state)
	}

	/**
	 * A visited set stops the walk from looping; repeats in the queue are skipped. It returns null
	 * when no live ore is reached. Example: two live ores in a line east of pos give the one two
	 * blocks away.
	 */
	private fun getFurthestPosition(world: World, pos: BlockPos): BlockPos? {
		val positions = HashSet<BlockPos>()
		val checked = HashSet<BlockPos>()
		val queue = LinkedList<BlockPos>()
		queue.add(pos)
		while (queue.isNotEmpty()) {
			val current = queue.remove()
			if (checked.contains(current)) continue
			checked.add(current)
			Direction.values().forEach {
				val neighbour = current.func_177972_a(it)
				queuePosition(positions, queue, world, neighbour)
			}
		}
		return positions.maxByOrNull { it.func_218139_n(pos) }
	}

	/**
	 * SELF and RESPAWN blocks are both queued so the walk can pass through emptied ores, but only
	 * SELF blocks become candidates.
	 */
	private fun queuePosition(
		positions: HashSet<BlockPos>,
		queue: Queue<BlockPos>,
		world: World,
		pos: BlockPos
	) {
		val type = getConnectorType(world, pos)
		if (type == Connector.NOT) return
		if (type == Connector.SELF) {
			positions.add(pos)
		}
		queue.add(pos)
	}

	private enum class Connector {
		NOT, SELF, RESPAWN
	}

	/**
	 * An empty ore counts as RESPAWN only when its tile entity's previousState is this block; a
	 * missing tile entity or previousState gives NOT.
	 */
	private fun getConnectorType(world: World, pos: BlockPos): Connector {
		val state = world.func_180495_p(pos)
		val block = state.func_177230_c()
		return when {
			block == this@BlockOre -> Connector.SELF
			block != ItemLibrary.block_ore_empty -> Connector.NOT
			else -> {
				val ore = world.func_175625_s(pos) as? TileEntityEmptyOre
				when (ore?.previousState?.let { prevState ->
					prevState.func_177230_c() == this@BlockOre
				}) {
					null -> Connector.NOT
					true -> Connector.RESPAWN
					else -> Connector.NOT
				}
			}
		}
	}
}
