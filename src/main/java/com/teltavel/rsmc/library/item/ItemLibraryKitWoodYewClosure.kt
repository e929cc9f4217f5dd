/*
 * Builds a wood kit's tree feature from its own generation log and leaves, passing 8 as the last
 * argument.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.WoodTreeFeature

internal object ItemLibraryKitWoodYewClosure : (Boolean, WoodItemKit<*>) -> WoodTreeFeature {
    override fun invoke(notify: Boolean, kit: WoodItemKit<*>) = WoodTreeFeature(notify, kit.log_gen, kit.leaves, 8)
}
