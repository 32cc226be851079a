/*
 * Function object that ignores its integer argument and always returns null.
 */
package com.sellerex.id.view

object NullIntLambda: (Int) -> Void? {
    override fun invoke(int: Int): Nothing? { return null }
}
