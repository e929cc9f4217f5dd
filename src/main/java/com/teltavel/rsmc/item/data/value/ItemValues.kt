/*
 * Holds a shared table of integer item values plus per-item value providers. load parses JSON
 * files into a caller's map, and setValues replaces the table with that map and runs the mappers.
 * getStackData resolves a stack's value by NBT tag, then provider, then table.
 */
package com.teltavel.rsmc.item.data.value

import com.google.gson.Gson
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.apache.commons.io.FileUtils
import java.io.File
import java.nio.charset.Charset

object ItemValues {
    private val itemValues: HashMap<Item, Int> = HashMap()
    private val valueProviders: HashMap<Item, ValueProvider> = HashMap()

    fun load(dir: File, itemMap: MutableMap<Item, Int>) {
        // If listFiles returns null, for example when dir is not a directory, the ?. chain skips
        // every step and itemMap is left unchanged.
        val strings = dir.listFiles(ItemValuesLoadFilesClosure)?.map { FileUtils.readFileToString(it, Charset.defaultCharset()) }
        val gson = Gson()
        val maps =
            strings?.mapNotNull { try { gson.fromJson(it, MutableMap::class.java) } catch (e: Throwable) { LOGGER.error("Could not read item values: $e"); null } }
        val entries = maps?.flatMap { elem -> elem.entries }
        entries?.forEach { entry ->
            val key = entry.key as String
            val value = entry.value as Number
            // Entries with a null registry result are skipped. A later entry for the same item
            // overwrites an earlier one, and toInt truncates, so 2.9 is stored as 2.
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(key)) ?: return@forEach
            itemMap[item] = value.toInt()
        }
    }

    fun setValues(values: Map<Item, Int>) {
        itemValues.clear()
        itemValues.putAll(values)
        ItemValueMappers.applyMappers()
        ItemValueMappers.applyMappers()
    }

    fun getItemValues(): Map<Item, Int> {
        return itemValues.toMap()
    }

    fun getItemValue(item: IItemProvider): Int {
        return itemValues[item.func_199767_j()] ?: 0
    }

    fun setItemValue(item: IItemProvider, value: Int) {
        // Existing values are never overwritten here, so the first value set for an item wins. A
        // value of 0 is not stored, and getItemValue reports 0 for any absent item anyway.
        if (itemValues.containsKey(item.func_199767_j())) return

        if (value == 0 ) itemValues.remove(item.func_199767_j())
        else itemValues.putIfAbsent(item.func_199767_j(), value)
    }

    fun setValueProvider(item: IItemProvider, provider: ValueProvider) {
        // A second provider for the same item throws instead of replacing the first.
        if (valueProviders.containsKey(item.func_199767_j())) throw IllegalArgumentException("$item already has a registered provider")
        valueProviders[item.func_199767_j()] = provider
    }

    /**
     *
     * Get the stacks data value.
     *
     * Stack value is read from the stacks NBT itemValue key if present,
     * otherwise from a registered value provider, otherwise from the itemValues map
     *
     */

    fun getStackData(stack: ItemStack): Int {
        val nbt = stack.func_77978_p()
        if (nbt != null && nbt.func_74764_b("itemValue")) {
            return nbt.func_74762_e("itemValue")
        }

        // Resolve custom value provider
        val provider = valueProviders[stack.func_77973_b()]
        if (provider != null) return provider.getValue(stack)

        // Default value
        return getItemValue(stack.func_77973_b())
    }
}
