/*
 * DonateUtils holds helpers over ShopData for one game's season-pass donations, plus the shared
 * divider row. hasSeasonPass tells whether a recipient already got a pass or has one in progress,
 * and countSeasonPassDelta gives how many passes remain to give.
 */
package app.friends

import app.friends3.ShopData
import app.friends4.AvailableStatus
import app.friends4.DonationSentNotification
import app.friends4.PurchaseType
import app.friends4.ShopItems
import app.ui.DividerRow
import com.sellerex.id.model.AccountId

object DonateUtils {

    val divider = DividerRow()

    fun hasSeasonPass(gameData: ShopData, game: String, scid: AccountId): Boolean {
        val shopItems: ShopItems? = gameData.shopItems.left
        // A sent donation matches only when its status is a DonationSentNotification addressed to
        // this scid; missing shop items count as none sent.
        val seasonPassDonated = shopItems?.donationsSent?.any { notification ->
            notification.applications.contains(game) && notification.type == PurchaseType.SEASON_PASS && (notification.status as? DonationSentNotification)?.toScid == scid
        } ?: false
        val seasonPassInProgress = gameData.donateInProgress.any { donate ->
            donate.game == game && donate.type == PurchaseType.SEASON_PASS && donate.scid == scid
        }
        return seasonPassDonated || seasonPassInProgress
    }

    fun countSeasonPassDelta(gameData: ShopData, game: String): Int {
        // Returns 0 when shop items failed to load.
        val inventory = gameData.shopItems.left?.inventory ?: return 0
        val seasonPassAvailableCount = inventory.count { notification ->
            notification.applications.contains(game) && notification.type == PurchaseType.SEASON_PASS && notification.status == AvailableStatus
        }
        val seasonPassInProgressCount = gameData.donateInProgress.count { donate ->
            donate.game == game && donate.type == PurchaseType.SEASON_PASS
        }
        // With 3 available and 1 in progress the result is 2; it goes negative when in-progress
        // donations outnumber available ones.
        return seasonPassAvailableCount - seasonPassInProgressCount
    }

}
