/*
 * Holds the smithing anvil's nine-slot grid and counts hammer hits toward the recipe the player
 * can make from it. Once the hits reach the number calculated from the grid, one item is taken
 * from each slot and the results go to the player. The grid is saved in NBT; the current recipe
 * and hit count are kept only in memory.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.DispenserContainer
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * The smithing anvil: a 3x3 grid (filled through the vanilla 3x3 container) that hammer hits turn into the recipe's output.
 */
class TileEntityAnvil : TileEntity(TileEntityLibrary.tile_anvil), INamedContainerProvider {
    /**
     * Any change to the grid marks the tile dirty, so the world saves it.
     */
    val inventory = Inventory(9).also { it.addListener { markDirty() } }
    private var recipe: IAnvilRecipe? = null
    private var hits = 0

    /**
     * Adds the hits to the grid's recipe; false when the player can make no recipe from the grid.
     */
    fun updateProgress(player: PlayerEntity, hits: Int): Boolean {
        val recipe = AnvilRecipeManager.findMatchingRecipe(player, inventory) ?: return false
        // On the client, only the match is reported; hits are counted on the server.
        if (world.isRemote) return true
        // Compared by identity: when a different recipe matches, for example after the grid is
        // rearranged, the count restarts, so hits never carry over to another recipe.
        if (recipe !== this.recipe) {
            this.recipe = recipe
            this.hits = 0
        }
        this.hits += hits
        // The hits needed depend on the nine current stacks; below that number the hit is only
        // added to the count.
        if (this.hits < AnvilRecipeManager.calculateHits((0..8).map { inventory.getStackInSlot(it) })) return true

        val result = recipe.getCraftingResult(inventory)
        (0..8).forEach { inventory.decrStackSize(it, 1) }
        recipe.onRecipeCompleted(inventory, player)
        // Results go into the player's inventory, not back into the grid.
        result.forEach { PlayerInventoryManager(player).addItem(it) }
        this.recipe = null
        this.hits = 0
        return true
    }

    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
        DispenserContainer(windowId, playerInventory, inventory)

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent(ItemLibrary.block_smithing_anvil.func_149739_a())

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        inventory.read(compound)
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        inventory.write(compound)
        return super.write(compound)
    }
}
