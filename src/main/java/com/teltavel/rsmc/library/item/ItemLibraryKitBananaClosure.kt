/*
 * Builds a fruit kit's tree feature from the common wood's generation log and the kit's leaves,
 * passing 5 as the last argument.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.world.gen.feature.WoodTreeFeature

internal object ItemLibraryKitBananaClosure : (Boolean, FruitItemKit<*>) -> WoodTreeFeature {
    override fun invoke(notify: Boolean, kit: FruitItemKit<*>) = WoodTreeFeature(notify, ItemLibrary.kit_wood_common.log_gen, kit.leaves, 5)
}
