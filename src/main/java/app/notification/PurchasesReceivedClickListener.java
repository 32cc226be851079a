/*
 * Logs a "Purchases Received Popup" click and calls animateOut on the purchases dialog. It does
 * the same work as kind 0 of PurchasesPopupClickListener but is bound directly to a
 * PurchasesReceivedDialog.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.SupercellId;
import analytics.AnalyticsTracker;

public final class PurchasesReceivedClickListener implements View.OnClickListener {
    public final PurchasesReceivedDialog dialog;

    public PurchasesReceivedClickListener(PurchasesReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PurchasesReceivedDialog dialog = this.dialog;
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Purchases Received Popup", "click");
        dialog.animateOut();
    }
}
