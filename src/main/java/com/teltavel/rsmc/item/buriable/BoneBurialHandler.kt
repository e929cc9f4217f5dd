package com.teltavel.rsmc.item.buriable

/** Burial of bones */
object BoneBurialHandler
