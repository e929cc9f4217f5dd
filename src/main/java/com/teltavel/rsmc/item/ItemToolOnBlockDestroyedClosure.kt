/*
 * The same main-hand func_213334_d call as ItemToolHitEntityClosure, kept as its own Consumer
 * object.
 */
package com.teltavel.rsmc.item

import java.util.function.Consumer
import net.minecraft.entity.LivingEntity
import net.minecraft.util.Hand

internal object ItemToolOnBlockDestroyedClosure : Consumer<LivingEntity> {
    override fun accept(entity: LivingEntity) = entity.func_213334_d(Hand.MAIN_HAND)
}
