package com.teltavel.rsmc.magic.spell

/** How a spell's projectile flies and how hard it hits. */
class ProjectileData(val velocity: Float, val damage: Float)
