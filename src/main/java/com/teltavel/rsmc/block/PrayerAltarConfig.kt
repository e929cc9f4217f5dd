/*
 * Describes an altar at a position and the number of lit burners counted near it. getConfig builds
 * on getConfigWithoutAccessories, which returns null unless the block there is a BlockPrayerAltar,
 * and then counts burning burners in a box around it. getMultiplier turns the altar's wood tier
 * and that count into the offering multiplier.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A prayer altar and its lit burners: the altar's wood and each lit burner raise the prayer XP of offerings.
 */
class PrayerAltarConfig(val altar: BlockPrayerAltar, val litBurners: Int) {

    /**
     * The player is not used. Example: with a wood tier term of 0 and two lit burners, the result
     * is 1.0 + 0 + 2 × 0.5 = 2.0.
     */
    fun getMultiplier(player: PlayerEntity): Double = 1.0 + altar.woodItemKit.tierValue / 10 + litBurners * BURNER_BONUS

    companion object {
        private const val BURNER_BONUS = 0.5
        private const val BURNER_RANGE = 3

        /**
         * Checks only the altar block and leaves the burner count at zero.
         */
        fun getConfigWithoutAccessories(world: World, pos: BlockPos): PrayerAltarConfig? {
            val altar = world.getBlockState(pos).block as? BlockPrayerAltar ?: return null
            return PrayerAltarConfig(altar, 0)
        }

        fun getConfig(world: World, pos: BlockPos): PrayerAltarConfig? {
            val config = getConfigWithoutAccessories(world, pos) ?: return null
            var burners = 0
            // Scans a 7×3×7 box: x and z run from -3 to 3 and y from -1 to 1, which is 147
            // positions, the altar's own included.
            for (x in -BURNER_RANGE..BURNER_RANGE) for (y in -1..1) for (z in -BURNER_RANGE..BURNER_RANGE) {
                val burner = world.getTileEntity(pos.add(x, y, z)) as? TileEntityBurner
                if (burner != null && burner.isBurning) burners++
            }
            return PrayerAltarConfig(config.altar, burners)
        }
    }
}
