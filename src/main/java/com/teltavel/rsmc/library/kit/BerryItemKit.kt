package com.teltavel.rsmc.library.kit

/** Berries grow on bushes like crops */
class BerryItemKit(name: String, tierValue: Double, maxYield: Int, color: Int) : CropItemKit(name, tierValue, maxYield, color)
