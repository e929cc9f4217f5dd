package com.teltavel.rsmc.library

import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

/**
 * Generic library class that collects entries and registers them on a RegistryEvent.Register<T>
 *
 * @param T IForgeRegistryEntry type held by this library
 */
abstract class Library<T: IForgeRegistryEntry<T>> {

    /**
     * Filled by preRegister and pre and never cleared, so each onRegister call registers every
     * queued entry again.
     */
    private val unregisteredEntries = ArrayList<T>()

    /**
     * Queues a [T] entry for registration.
     *
     * @param entry [T] entry to register
     * @param name [String] name of the entry
     */
    fun <A : T> preRegister(entry: A, name: String): A {
        entry.registryName = ResourceLocation("rsmc", name)
        unregisteredEntries += entry
        return entry
    }

    /**
     * Same as preRegister, but callable only where this Library is in scope as a receiver.
     */
    fun <A : T> A.pre(name: String): A {
        this.registryName = ResourceLocation("rsmc", name)
        unregisteredEntries += this
        return this
    }

    /**
     * Method that should be used to register the queued entries in a Register method
     */
    fun onRegister(event: RegistryEvent.Register<T>) {
        val registry = event.registry
        // Entries are registered in the order they were queued.
        unregisteredEntries.forEach {
            registry.register(it)
        }
    }
}
