package com.teltavel.rsmc.util

import java.util.Random

object WeightedObjects {
    /** Picks an entry with a chance proportional to its weight; null for an empty list */
    fun <T> getRandomItem(rand: Random, items: List<WeightedObject<T>>): WeightedObject<T>? {
        var pick = rand.nextFloat() * items.sumOf { it.weight.toDouble() }
        for (item in items) {
            pick -= item.weight
            if (pick < 0) return item
        }
        return items.lastOrNull()
    }
}
