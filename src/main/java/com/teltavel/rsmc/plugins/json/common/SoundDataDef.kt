/*
 * Plugin JSON naming a sound; it is turned into SoundData on each read.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.magic.spell.SoundData
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class SoundDataDef(val name: String, val volume: Float?, val pitch: Float?) {
    val sound: SoundData?
        get() = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(name))?.let {
            SoundData(it, volume ?: 1f, pitch ?: 1f)
        }
}
