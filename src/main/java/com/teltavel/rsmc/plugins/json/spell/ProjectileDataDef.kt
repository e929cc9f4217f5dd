/*
 * Builds a new ProjectileData on each read, using velocity 1.5 and damage 1 when a value is
 * absent.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.ProjectileData

class ProjectileDataDef(val velocity: Float?, val damage: Float?) {
    val projectile: ProjectileData?
        get() = ProjectileData(velocity ?: 1.5f, damage ?: 1f)
}
