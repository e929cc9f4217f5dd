/*
 * A plugin object holding a list of weighted item stacks for drops.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack

class DropTable(val drops: List<WeightedObject<ItemStack>>) : PluginObject
