/*
 * Like NullIntLambda, this ignores its integer argument and always returns null.
 */
package com.sellerex.id.view

object NullIntLambdaAlt: (Int) -> Void? {
    override fun invoke(int: Int): Nothing? { return null }
}
