/*
 * Rounds values down to a multiple of a step: 7.3 with step 2.0 gives 6.0.
 */
package com.teltavel.rsmc.util

import kotlin.math.floor

object NumberUtils {
    fun floorToNearest(value: Double, step: Double): Double = floor(value / step) * step
}
