/*
 * Removes from the shop state, when its shopItems is a Left, every claim in progress whose status
 * is a ClaimInProgressStatus with the given claim token. The inventory and other claims stay as
 * they are, a Right value is rebuilt unchanged, and a null state stays null.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.ClaimInProgressStatus
import app.ui.Left
import app.ui.Right

data class ClaimCompleted(val claimToken: String) : b_2<ShopData>() {
    override fun invoke(t: ShopData?): ShopData? {
        return if (t == null) {
            null
        } else {
            t.copy(
                    shopItems = when (val shopItems = t.shopItems) {
                        is Left -> Left(shopItems.value.copy(
                                claimsInProgress = shopItems.value.claimsInProgress.filterNot pair@{
                                    // Claims whose status is not a ClaimInProgressStatus return
                                    // false here, so they are kept.
                                    val status = it.status as? ClaimInProgressStatus ?: return@pair false
                                    status.claimToken == claimToken
                                }))
                        is Right -> Right(shopItems.value)
                    }
            )
        }
    }
}
