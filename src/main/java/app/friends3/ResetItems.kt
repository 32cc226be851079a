package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItems
import app.ui.Left

data class ResetItems(val items: ShopItems) : b_2<ActionResult>() {
    override fun invoke(oldState: ActionResult?): ActionResult? {
        val shopAction = Left(items)
        // Other state fields are kept when a state exists; otherwise the new state starts with an
        // empty set.
        return oldState?.copy(result = shopAction) ?: ActionResult(shopAction, emptySet())
    }

    override fun toString() = "ResetTo(items=$items)"
}
