/*
 * Ammunition item that builds its projectile entity on demand, stamping the item's fixed color and
 * the firing stack onto it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.World

class ItemAmmo(properties: Properties, val projectileType: ProjectileType, private val color: Int) : Item(properties) {
    fun createEntity(world: World, stack: ItemStack, entity: LivingEntity): EntityProjectileBase {
        // The cast lets color and stack be set; the projectile type must yield an
        // EntityProjectileBase.
        val arrow = projectileType.create(world, entity) as EntityProjectileBase
        arrow.color = color
        arrow.itemstack = stack
        return arrow
    }
}
