package com.sellerex.id.view

/**
 * Maps an integer id to its title, or null when the id has none.
 */
interface IntToStringFunction {
    fun titleFor(id: Int): String?
}
