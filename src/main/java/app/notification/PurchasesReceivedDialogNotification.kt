/*
 * Keeps a purchases-received popup in the notification stack. The card itself is an empty
 * zero-size View, show opens a PurchasesReceivedDialog on the dialog's activity and logs
 * analytics, and onHidden asks that popup to animate out.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.trackEvent
import app.friends4.PurchasesReceivedNotification
import com.sellerex.id.SupercellId

class PurchasesReceivedDialogNotification(dialog: NotificationDialog, val purchasesReceived: PurchasesReceivedNotification)
    : DialogNotification(dialog, purchasesReceived) {

    /**
     * Cleared by PurchasesReceivedDismissListener when the popup closes.
     */
    var purchasesDialog: PurchasesReceivedDialog? = null

    override fun createView(inflater: LayoutInflater, layout: FrameLayout): View {
        return View(layout.context).apply {
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }

    override fun onHidden() {
        purchasesDialog?.animateOut()
    }

    override fun show() {
        // The listener is attached before show, so a dismissal from onCreate, as when details are
        // missing, still reaches it.
        purchasesDialog = PurchasesReceivedDialog(dialog.activity, purchasesReceived).apply {
            setOnDismissListener(PurchasesReceivedDismissListener(this@PurchasesReceivedDialogNotification, this@apply))
            show()
        }
        val tracker = SupercellId.sharedServices.analytics
        tracker.trackEvent("Purchases Received Notification", "show")
        SupercellId.sharedServices.analytics.track("show", purchasesReceived.token)
    }

    override fun bindView(view: View) {
    }
}
