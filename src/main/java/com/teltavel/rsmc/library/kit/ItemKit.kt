package com.teltavel.rsmc.library.kit

/** A family of items and blocks of one material; [weight] makes commoner kits likelier in random picks */
abstract class ItemKit(name: String, val weight: Float) {
    val materialName: String = name

    /**
     * Hook for work after construction; does nothing unless overridden.
     */
    open fun postInit() {}
}
