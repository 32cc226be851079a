/*
 * Replaces any ShopData, even null, with a state holding only the given error and no donations in
 * progress.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.ui.Right
import com.sellerex.id.util.NormalizedError

data class SetErrorAction2(
    val error: NormalizedError
) : b_2<ShopData>() {
    override operator fun invoke(old: ShopData?) = ShopData(shopItems = Right(error), donateInProgress = emptySet())

    override fun toString(): String = "SetError(exception=$error)"
}
