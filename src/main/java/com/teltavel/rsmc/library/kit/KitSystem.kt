/*
 * Keeps kits in insertion order keyed by materialName, where registering a duplicate name replaces
 * the earlier kit, and picks one either uniformly or by each kit's weight.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.Random

class KitSystem<K: ItemKit>: Iterable<K> {

    private val kits = LinkedHashMap<String, K>()

    private val values get() = kits.values
    val valuesList get() = kits.values.toList()

    fun register(kit: K) {
        kits[kit.materialName] = kit
    }

    operator fun get(name: String) = kits.get(name)


    override fun iterator() = values.iterator()

    /**
     * Throws when no kit is registered, because Random.nextInt(0) rejects a zero bound.
     */
    fun getRandom(rand: Random): K = values.toList().run { elementAt(rand.nextInt(size)) }

    fun getWeightedRandom(rand: Random): K? {
        val weighted = values.map { WeightedObject(it.weight, it) }

        return WeightedObjects.getRandomItem(rand, weighted)?.theObject
    }
}
