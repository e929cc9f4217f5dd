/*
 * Declares the mod's tile entity types. Each type is built from a constructor reference and the
 * blocks allowed to hold it. The Library base receives Forge's tile entity registry event. Some
 * types bind many blocks: burners go to each metal kit's burner, fires to each wood kit's fire,
 * and farming to every farming block.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.block.tileentity.TileEntityStation
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object TileEntityLibrary : Library<TileEntityType<*>>() {
    @SubscribeEvent
    fun onRegisterTileEntities(event: RegistryEvent.Register<TileEntityType<*>>) {
        onRegister(event)
    }

    val tile_anvil = type("tile_anvil", ::TileEntityAnvil, ItemLibrary.block_smithing_anvil)
    val tile_artisan_table = type("tile_artisan_table", ::TileEntityArtisanTable, ItemLibrary.block_artisan_table)
    /**
     * One station type serves three different blocks.
     */
    val tile_station = type("tile_station", ::TileEntityStation,
        ItemLibrary.block_potion_crucible, ItemLibrary.block_charming_table, ItemLibrary.block_carpenter_table)
    /**
     * The spread turns the burner list, one per metal kit, into the vararg. An empty kit list
     * would give a type with no valid blocks.
     */
    val tile_burner = type("tile_burner", ::TileEntityBurner, *ItemLibrary.metalKits.map { it.burner }.toTypedArray())
    val tile_empty_ore = type("tile_empty_ore", ::TileEntityEmptyOre, ItemLibrary.block_ore_empty)
    /**
     * The farming blocks come from ItemFactories, not ItemLibrary.
     */
    val tile_farming = type("tile_farming", ::TileEntityFarming, *ItemFactories.farmingBlocks.toTypedArray())
    val tile_fire = type("tile_fire", ::TileEntityFire, *ItemLibrary.woodKits.map { it.fire }.toTypedArray())

    /**
     * build(null) passes no data fixer. The built type then goes through pre with its name.
     */
    private fun <T : TileEntity> type(name: String, factory: () -> T, vararg blocks: Block): TileEntityType<T> =
        TileEntityType.Builder.create(factory, *blocks).build(null).pre(name)
}
