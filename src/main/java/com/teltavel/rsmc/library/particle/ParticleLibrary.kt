/*
 * Holds the mod's particle types and passes Forge's particle registry event to the shared Library
 * base.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.library.Library
import net.minecraft.particles.BasicParticleType
import net.minecraft.particles.ParticleType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ParticleLibrary : Library<ParticleType<*>>() {
    /**
     * The annotation lets the event bus deliver the registry event here.
     */
    @SubscribeEvent
    fun onRegisterParticles(event: RegistryEvent.Register<ParticleType<*>>) {
        onRegister(event)
    }

    /** A spell particle whose speed arguments are its RGB colour */
    val spell = BasicParticleType(false).pre("spell")
}
