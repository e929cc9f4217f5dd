/*
 * Artisan table tile entity that keeps a separate 11-slot inventory and at most one running craft
 * per player UUID. updateRecipe matches the player's grid against the recipes and starts, keeps or
 * drops that player's craft. tick advances every craft on both sides. On the server, complete
 * takes one item from each of slots 0 to 8, fills the output, runs the recipe's completion hook
 * and matches again. Inventories are saved under "grids" keyed by UUID, but crafts are not saved.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import java.util.UUID

/**
 * The artisan table: each player has an own grid, knife slot and output slot. A matching recipe completes after its
 * craft time (on both sides, so the client shows the progress; only the server crafts).
 */
class TileEntityArtisanTable : TileEntity(TileEntityLibrary.tile_artisan_table), INamedContainerProvider, ITickableTileEntity {
    /**
     * Grids keyed by player UUID, created lazily by getInventory or filled by read. BlockUtility
     * reads the values to drop their stacks when the block is replaced.
     */
    val inventories = HashMap<UUID, Inventory>()
    /**
     * Running craft per player. It is not written to NBT, so after a reload it is absent until
     * updateRecipe runs again.
     */
    private val crafts = HashMap<UUID, Craft>()

    /**
     * Keeps the player object rather than only its UUID, so complete can reach the player's grid
     * and pass the player to the recipe hook.
     */
    private class Craft(val player: PlayerEntity, val recipe: ArtisanRecipe, val time: Int) {
        // Ticks done so far, counted from 0 up to time.
        var progress = 0
    }

    /**
     * Slots 0 to 8 are the ones consumed on completion. The output sits at
     * ContainerArtisanTable.OUTPUT_SLOT within the 11.
     */
    fun getInventory(player: PlayerEntity): IInventory = inventories.getOrPut(player.uniqueID) { Inventory(11) }

    /**
     * The craft restarts only when the matched recipe object changes (identity check). Calling
     * this again with the same recipe keeps its progress.
     */
    fun updateRecipe(player: PlayerEntity) {
        val inventory = getInventory(player)
        val recipe = ArtisanRecipeManager.findMatchingRecipe(player, inventory)
        when {
            // With no match, any running craft is dropped along with its progress.
            recipe == null -> crafts.remove(player.uniqueID)
            // With a new recipe, or no craft yet (null !== recipe), progress starts at 0 and the
            // craft time is the one the recipe gives for this grid and player.
            crafts[player.uniqueID]?.recipe !== recipe ->
                crafts[player.uniqueID] = Craft(player, recipe, recipe.getCraftTime(inventory, player))
        }
    }

    /**
     * Share of the craft that is done, or 0 when the player has none. For example, progress 30 of
     * time 120 gives 0.25.
     */
    fun getProgressFloat(player: PlayerEntity): Float {
        val craft = crafts[player.uniqueID] ?: return 0f
        return craft.progress.toFloat() / craft.time
    }

    override fun tick() {
        // Iterates over a copy because complete removes and may re-add entries in the map.
        crafts.values.toList().forEach {
            // Progress stops at time. A craft whose time is 0 or less completes on the first
            // server tick.
            if (it.progress < it.time) it.progress++
            if (it.progress >= it.time && !world.isRemote) complete(it)
        }
    }

    // Waits while the output slot cannot take the result
    private fun complete(craft: Craft) {
        // The result is the first stack the recipe gives for the current grid.
        val inventory = getInventory(craft.player)
        val result = craft.recipe.getCraftingResult(inventory).first()
        val output = inventory.getStackInSlot(ContainerArtisanTable.OUTPUT_SLOT)
        // Returns without change, so the craft is tried again on the next tick, unless the output
        // is empty or holds the same item and tag with room for the whole result. For example, 60
        // + 8 against a max of 64 waits.
        if (!output.isEmpty && !(ItemStack.areItemsEqual(output, result) && ItemStack.areItemStackTagsEqual(output, result)
                    && output.count + result.count <= output.maxStackSize)) return

        (0..8).forEach { inventory.decrStackSize(it, 1) }
        // Copies into an empty output so the recipe's stack is not shared; otherwise the existing
        // stack grows by the result count.
        if (output.isEmpty) inventory.setInventorySlotContents(ContainerArtisanTable.OUTPUT_SLOT, result.copy()) else output.grow(result.count)
        // The completion hook runs after the grid is consumed and the output is filled.
        craft.recipe.onRecipeCompleted(inventory, craft.player)
        // Removes the finished craft and then matches the now-reduced grid, so a grid that still
        // holds enough items starts the next craft at once.
        crafts.remove(craft.player.uniqueID)
        updateRecipe(craft.player)
    }

    /**
     * Container over the whole table; choosing which player's grid to show is left to the
     * container.
     */
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
        ContainerArtisanTable(windowId, playerInventory, this)

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent(ItemLibrary.block_artisan_table.func_149739_a())

    /**
     * Each key under grids is a UUID string whose entry replaces that player's inventory. Players
     * absent from the tag keep any inventory already in the map.
     */
    override fun read(compound: CompoundNBT) {
        super.read(compound)
        val grids = compound.getCompound("grids")
        grids.keySet().forEach { id -> inventories[UUID.fromString(id)] = Inventory(11).also { it.read(grids.getCompound(id)) } }
    }

    /**
     * Writes every player's grid, empty ones included, under its UUID string, then the base data.
     */
    override fun write(compound: CompoundNBT): CompoundNBT {
        val grids = CompoundNBT()
        inventories.forEach { (id, inventory) -> grids.put(id.toString(), CompoundNBT().also { inventory.write(it) }) }
        compound.put("grids", grids)
        return super.write(compound)
    }
}
