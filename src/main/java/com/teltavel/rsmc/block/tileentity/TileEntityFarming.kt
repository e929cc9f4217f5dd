package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World
import net.minecraftforge.fml.network.PacketDistributor
import java.util.UUID
import kotlin.math.min

/**
 * A planted patch owned by its planter. It grows while the conditions allow (compost below speeds it up or slows it
 * down); at each quarter of the growth time a healthy plant may fall ill and an ill one dies. The server pushes its state
 * to the players of the world every second, as the client reads it for messages and particles.
 */
class TileEntityFarming : TileEntity(TileEntityLibrary.tile_farming), ITickableTileEntity {
    private var owner: UUID? = null
    private var growth = 0.0
    private var ticks = 0
    var isDiseased = false
        private set
    var isDead = false
        private set

    private val plantData get() = PlantDatas.findMatchingPlant(blockState.block)

    val percentComplete: Double
        get() = plantData?.let { min(growth / it.growthTime, 1.0) } ?: 0.0
    val isFinishedGrowing get() = !isDead && percentComplete >= 1.0
    val isHealthy get() = !isDead && !isDiseased

    fun isOwner(player: PlayerEntity) = player.uniqueID == owner

    /** Called by the seed that planted this patch */
    fun plant(owner: PlayerEntity) {
        this.owner = owner.uniqueID
        markDirty()
    }

    fun updateWatchingPlayer(world: World, player: PlayerEntity) {
        if (!world.isRemote && player is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, TileEntitySyncMessage(pos, updateTag))
        }
    }

    override fun tick() {
        val world = world ?: return
        if (world.isRemote) return
        if (++ticks % SYNC_INTERVAL == 0) world.players.forEach { updateWatchingPlayer(world, it) }
        val data = plantData ?: return
        if (isDead || isFinishedGrowing && !isDiseased || !data.canGrowHere(world, pos)) return

        val booster = PlantBoosters.findMatchingBooster(world, pos)
        if (!isDiseased) growth += 1.0 / (booster?.getGrowthBonus(world, pos) ?: 1.0)
        if (ticks % (data.growthTime / STAGES) == 0) {
            if (isDiseased) {
                isDead = true
            } else {
                isDiseased = world.rand.nextDouble() < data.diseaseChance * (booster?.getDiseaseBonus(world, pos) ?: 1.0)
            }
            markDirty()
        }
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        owner = compound.getString("owner").takeIf { it.isNotEmpty() }?.let { UUID.fromString(it) }
        growth = compound.getDouble("growth")
        ticks = compound.getInt("ticks")
        isDiseased = compound.getBoolean("diseased")
        isDead = compound.getBoolean("dead")
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        owner?.let { compound.putString("owner", it.toString()) }
        compound.putDouble("growth", growth)
        compound.putInt("ticks", ticks)
        compound.putBoolean("diseased", isDiseased)
        compound.putBoolean("dead", isDead)
        return super.write(compound)
    }

    companion object {
        private const val SYNC_INTERVAL = 20
        private const val STAGES = 4
    }
}
