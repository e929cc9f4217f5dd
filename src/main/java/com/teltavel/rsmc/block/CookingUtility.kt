package com.teltavel.rsmc.block

/**
 * A block food can be cooked on; it may change the chance not to burn.
 */
interface CookingUtility {
    fun getModifiedSuccessRate(base: Double): Double
}
