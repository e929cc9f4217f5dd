/*
 * Turns plugin definition arrays into runtime values; a null array gives an empty list.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.script.transform.ObjectTransformer
import com.teltavel.rsmc.util.WeightedObject
import java.awt.Color

fun <T> resolve(defs: Array<ScriptDef>?, transformer: ObjectTransformer<T>): List<T> {
    // Scripts for which the transformer returns null are dropped.
    return defs?.mapNotNull { transformer.transform(it) } ?: emptyList()
}

fun resolve(defs: Array<WeightedColorDef>?): List<WeightedObject<Int>> {
    // Weight defaults to 1. Color.decode("#FF0000") gives rgb 0xFFFF0000, which has full alpha.
    return defs?.map { WeightedObject(it.weight ?: 1f, Color.decode(it.color).rgb) } ?: emptyList()
}
