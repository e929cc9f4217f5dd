/*
 * Drop provider for harvestable leaves, keeping the base provider's behaviour unchanged.
 */
package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.library.kit.HarvestProvider

class HarvestLeavesDropProvider(min: Int, max: Int, kit: HarvestProvider) : HarvestDropProvider(min, max, kit)
