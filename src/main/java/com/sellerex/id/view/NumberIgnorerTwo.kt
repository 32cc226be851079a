/*
 * Serves as a callback that converts its number to Int, discards the result and always returns
 * null.
 */
package com.sellerex.id.view

object NumberIgnorerTwo : Function1<Number, Unit?> {
    override fun invoke(it: Number): Unit? {
        it.toInt()

        return null
    }
}
