package com.sellerex.id.view

/**
 * Maps an integer id to its title. The result is never null.
 */
interface IntToStringFunction {
    fun titleFor(id: Int): String
}
