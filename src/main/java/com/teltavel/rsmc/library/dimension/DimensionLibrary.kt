package com.teltavel.rsmc.library.dimension

import com.teltavel.rsmc.library.Library
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.common.ModDimension
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object DimensionLibrary : Library<ModDimension>() {
    @SubscribeEvent
    fun onRegisterDimensions(event: RegistryEvent.Register<ModDimension>) {
        onRegister(event)
    }

    val dimension_player_owned_house: ModDimension = ModDimension.withFactory(::Dimension).pre("dimension_player_owned_house")

    /** The dimension type of the player-owned house */
    val player_owned_house: DimensionType
        get() = DimensionManager.registerOrGetDimension(dimension_player_owned_house.registryName, dimension_player_owned_house, null, true)
}
