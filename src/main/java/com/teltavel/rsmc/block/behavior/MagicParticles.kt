/*
 * Particle behaviours for magic wood blocks. A private class emits one spell particle at a random
 * point inside the block, and three shared instances set how often it fires for planks, logs and
 * leaves.
 */
package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.particle.ParticleLibrary
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/**
 * Spell particles in the magic wood colour, [count] in 10 ticks on average.
 */
private class MagicParticles(private val count: Int) : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        // nextInt(10) gives 0 to 9, so a tick goes on with chance count/10: 1 in 10 for planks, 2
        // for logs, 4 for leaves.
        if (rand.nextInt(10) >= count) return
        val color = Colors.COLOR_LEAVES_MAGIC
        // Unpacks the 0xRRGGBB colour into three values from 0 to 1 passed as the speed arguments.
        // For example, 0xFF8000 gives 1.0, about 0.50 and 0.0.
        world.addParticle(
            ParticleLibrary.spell, pos.x + rand.nextDouble(), pos.y + rand.nextDouble(), pos.z + rand.nextDouble(),
            (color shr 16 and 0xff) / 255.0, (color shr 8 and 0xff) / 255.0, (color and 0xff) / 255.0
        )
    }
}

val MAGIC_PLANKS: BlockAnimateTick = MagicParticles(1)
val MAGIC_LOGS: BlockAnimateTick = MagicParticles(2)
val MAGIC_LEAVES: BlockAnimateTick = MagicParticles(4)
