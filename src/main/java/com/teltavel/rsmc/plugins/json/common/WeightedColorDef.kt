/*
 * A plugin colour string with an optional weight; resolve makes the weight default to 1.
 */
package com.teltavel.rsmc.plugins.json.common

class WeightedColorDef(val color: String, val weight: Float?)
