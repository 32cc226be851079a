package com.sellerex.id.model

/**
 * Status of a shop item: available, being claimed, or a donation sent, received or accepted.
 */
abstract class IdShopItemStatus
