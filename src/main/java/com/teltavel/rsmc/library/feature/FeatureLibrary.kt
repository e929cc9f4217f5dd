package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.library.Library
import net.minecraft.world.gen.feature.Feature
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The rune altar and tree features the kits create */
object FeatureLibrary : Library<Feature<*>>() {
    @SubscribeEvent
    fun onRegisterFeatures(event: RegistryEvent.Register<Feature<*>>) {
        onRegister(event)
    }
}
