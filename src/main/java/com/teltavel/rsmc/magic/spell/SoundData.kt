/*
 * A sound event with its volume and pitch, played when a spell is cast.
 */
package com.teltavel.rsmc.magic.spell

import net.minecraft.util.SoundEvent

class SoundData(val sound: SoundEvent, val volume: Float, val pitch: Float)
