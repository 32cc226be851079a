package app.friends3

import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class RollbackDonationInProgressAction(
    val shopItem: ShopItem
) : (ActionResult?) -> ActionResult? {
    /**
     * A null old result stays null, and Right results pass through unchanged. For Left, any
     * donation with the same id is removed and shopItem is appended at the end.
     */
    override operator fun invoke(old: ActionResult?) = old?.copy(result = when (val result = old.result) {
        is Right -> Right(result.value)
        is Left -> {
            val shopItems = result.value
            Left(shopItems.copy(donationsReceived = shopItems.donationsReceived.filterNot { it.id == shopItem.id }.plus(shopItem)))
        }
    })

    override fun toString(): String = "RollbackDonationReceivedInProgress(shopItem=$shopItem)"
}
