/*
 * Pairs an object with the weight used in weighted random picks.
 */
package com.teltavel.rsmc.util

class WeightedObject<T>(val weight: Float, val theObject: T)
