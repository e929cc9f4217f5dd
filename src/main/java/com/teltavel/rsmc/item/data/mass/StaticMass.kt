/*
 * A MassProvider that holds one fixed mass given at construction.
 */
package com.teltavel.rsmc.item.data.mass

class StaticMass(val mass: Double) : MassProvider
