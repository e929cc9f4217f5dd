package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.library.kit.HarvestProvider

/**
 * What a harvested plant gives: min..max of the kit's harvest.
 */
open class HarvestDropProvider(val min: Int, val max: Int, val kit: HarvestProvider)
