package com.teltavel.rsmc.item.data.mass

/** The mass of an item */
interface MassProvider
