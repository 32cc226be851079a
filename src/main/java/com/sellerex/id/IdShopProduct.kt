/*
 * Pairs a shop product id with a quantity of that product.
 */
package com.sellerex.id

data class IdShopProduct(
    val productId: String,
    val quantity: Int
)
