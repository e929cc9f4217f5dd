package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer

/** Reads a string with an explicit limit (the no-argument readString is client-only) */
fun PacketBuffer.readStringSafe(): String = readString(32767)
