/*
 * Registers the player-owned house. The mod dimension is built from POHDimension's factory, named
 * through pre and handed to the registry event via onRegister. When dimensions are registered, its
 * DimensionType is registered or fetched and stored.
 */
package com.teltavel.rsmc.library.dimension

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.world.poh.POHDimension
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.common.ModDimension
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.world.RegisterDimensionsEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object DimensionLibrary : Library<ModDimension>() {
    @SubscribeEvent
    fun onRegisterDimensions(event: RegistryEvent.Register<ModDimension>) {
        onRegister(event)
    }

    val dimension_player_owned_house: ModDimension = ModDimension.withFactory(::POHDimension).pre("dimension_player_owned_house")

    /** The dimension type of the player-owned house, registered as the server starts */
    lateinit var player_owned_house: DimensionType
        /**
         * Only this object assigns it, and reading it before onRegisterDimensionTypes runs throws,
         * as it is lateinit.
         */
        private set

    @SubscribeEvent
    fun onRegisterDimensionTypes(event: RegisterDimensionsEvent) {
        // Registers by the mod dimension's registry name, with no extra data and with sky light.
        player_owned_house = DimensionManager.registerOrGetDimension(dimension_player_owned_house.registryName, dimension_player_owned_house, null, true)
    }
}
