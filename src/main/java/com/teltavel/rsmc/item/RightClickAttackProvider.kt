/*
 * Items whose right-click attack reports a per-stack attack time.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

interface RightClickAttackProvider {
    fun getAttackTime(stack: ItemStack): Long
}
