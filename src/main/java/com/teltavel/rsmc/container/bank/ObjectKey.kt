/*
 * Gives implementors a lookup key that defaults to the class's simple name, and the default throws
 * for anonymous classes.
 */
package com.teltavel.rsmc.container.bank

interface ObjectKey {
    val key : String
        get() = this::class.simpleName!!
}
