/*
 * Builds a Shop from one shop definition and adds it to, or removes it from, EntityShops. The key
 * comes from getKey, as in the pickpocket definition, except that the entity defaults to
 * "villager". Stocked items come from two sources in a fixed order: first the declared
 * stockedItems, then JSON strings that the resolved scripts produce, each parsed as a
 * StockedItemDef. Both sources write into one map keyed by slot, so a script item replaces a
 * declared item in the same slot.
 */
package com.teltavel.rsmc.plugins.json.shop

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.StockedItem
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ShopDef(
    val entity: String?,
    val profession: String?,
    val customName: String?,
    val scripts: Array<ScriptDef>?,
    val stockedItems: Array<StockedItemDef>
) : PluginDef {

    override fun addItem() {
        getKey()?.let {
            val scripts = resolve(scripts, ObjectTransformers.shops)
            // Later writes win; for example, a declared item in slot 3 followed by a script item
            // in slot 3 leaves only the script item.
            val items = HashMap<Int, StockedItem>()
            stockedItems.forEach { item ->
                item.getStockedItem().let {
                    // Stacks for which func_190926_b is true are skipped, so they neither fill nor
                    // overwrite a slot.
                    if (!it.stack.func_190926_b()) {
                        items[item.getSlot()] = it
                    }
                }
            }
            val scriptItems = mutableListOf<String>()
            // Each script appends its own item JSON strings to the shared list.
            scripts.forEach { it.addStockedItems(scriptItems) }
            val gson = Gson()
            scriptItems.forEach {
                // Gson throws on malformed JSON, which aborts addItem before the shop is
                // registered.
                val item = gson.fromJson(it, StockedItemDef::class.java)
                item.getStockedItem().let {
                    if (!it.stack.func_190926_b()) {
                        items[item.getSlot()] = it
                    }
                }
            }
            EntityShops.addItem(
                it,
                Shop(
                    items,
                    scripts
                )
            )
        }
    }

    override fun removeItem() {
        getKey()?.let { EntityShops.removeItem(it) }
    }

    private fun getKey(): List<Any?>? {
        // Returns null when either registry lookup yields null, so a bad name adds and removes
        // nothing.
        ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity ?: "villager"))?.let { entity ->
            ForgeRegistries.PROFESSIONS.getValue(ResourceLocation(profession ?: "none"))?.let { profession ->
                return listOf(entity, profession, customName)
            }
        }
        return null
    }
}
