package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.value

/** Gold coins are the unit of value */
internal object ItemLibraryInitClosure : () -> Unit {
    override fun invoke() {
        ItemLibrary.item_gold_coin.value = 1
    }
}
