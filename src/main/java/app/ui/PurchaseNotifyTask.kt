package app.ui

import app.friends4.PurchaseType
import app.friends4.ShopItem
import com.sellerex.id.IdShopProduct
import com.sellerex.id.SupercellId
import java.util.TimerTask

/**
 * Task that reports unseen purchased products of the current game.
 */
class PurchaseNotifyTask(val purchases: List<ShopItem>) : TimerTask() {
    override fun run() {
        // keep shop items for our game that are not season passes and not in the list of seen items
        val purchaseFilter = purchases.filter {
            it.applications.contains(SupercellId.sharedServices.config.game)
                && it.type != PurchaseType.SEASON_PASS
                && !SupercellId.sharedServices.notificationQueue.seenIds.contains(it.id)
        }

        // Nothing is reported when no item qualifies.
        if (purchaseFilter.isNotEmpty()) {
            // This gives one entry per product id with its count, so items A, A, B give (A,2) and
            // (B,1).
            val purchaseIds = purchaseFilter.groupBy { it.productId }.map { IdShopProduct(it.key, it.value.size) }
            SupercellId.purchasesReceivedNotification(purchaseIds.toTypedArray())
        }
    }
}
