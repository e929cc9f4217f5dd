package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Base of the mod's events about an entity's actions, posted on the Forge bus */
open class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity)
