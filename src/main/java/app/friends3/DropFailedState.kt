/*
 * Discards shop data whose shopItems is a Right by returning null; other data, null included,
 * passes through unchanged.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.ui.Right

object DropFailedState : b_2<ShopData>() {

    override fun invoke(t: ShopData?): ShopData? {
        return when (t?.shopItems) {
            is Right -> null
            else -> t
        }
    }
}
