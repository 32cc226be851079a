/*
 * When the purchases popup closes, this drops the owner's reference to it, removes its card from
 * the NotificationDialog, reports the items meant for the current game and logs a dismiss event.
 */
package app.notification

import android.content.DialogInterface
import com.sellerex.id.IdShopProduct
import com.sellerex.id.SupercellId

class PurchasesReceivedDismissListener(private val owner: PurchasesReceivedDialogNotification, private val dialog: PurchasesReceivedDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.purchasesDialog = null
        owner.dialog.remove(owner)
        val purchasesReceived = dialog.purchasesReceived
        // Items with product ids A, A and B become IdShopProduct(A, 2) and IdShopProduct(B, 1);
        // when no item lists the current game, nothing is reported.
        val details = purchasesReceived.items.filter { it.applications.contains(SupercellId.sharedServices.config.game) }.takeUnless { it.isEmpty() }
        if (details != null) {
            SupercellId.purchasesReceivedNotification(details.groupBy { it.productId }.map { (key, value) -> IdShopProduct(key, value.size) }.toTypedArray())
        }
        SupercellId.sharedServices.analytics.track("dismiss", purchasesReceived.token)
    }
}
