package com.teltavel.rsmc.world

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.WeakHashMap

private val runeAltars = WeakHashMap<World, HashMap<String, HashSet<BlockPos>>>()

/** Records a rune altar of the given block name, for finding the altars of a world */
fun World.addRuneAltar(name: String, pos: BlockPos) {
    runeAltars.getOrPut(this) { HashMap() }.getOrPut(name) { HashSet() }.add(pos)
}

fun World.getRuneAltars(name: String): Set<BlockPos> = runeAltars[this]?.get(name) ?: emptySet()
