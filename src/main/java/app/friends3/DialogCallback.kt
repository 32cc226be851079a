/*
 * Callback receiving an optional string and an optional shop item status.
 */
package app.friends3

interface DialogCallback {
    fun onResult(str: String?, action: com.sellerex.id.model.IdShopItemStatus?)
}
