package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.item.ItemStack

/** Derives item values from recipes and kits once the base values are loaded */
object ItemValueMappers {
    private val mappers = ArrayList<() -> Unit>()

    fun addMapper(mapper: () -> Unit) {
        mappers += mapper
    }

    fun applyMappers() = mappers.forEach { it() }

    /** Outputs without a value get the inputs' total value shared over the output count */
    fun doRecipeMapping(input: Array<ItemStack>, output: Array<ItemStack>) {
        val total = input.sumOf { ItemValues.getItemValue(it.func_77973_b()) * it.func_190916_E() }
        val count = output.sumOf { it.func_190916_E() }
        if (total <= 0 || count <= 0) return
        output.forEach { ItemValues.setItemValue(it.func_77973_b(), total / count) }
    }
}
