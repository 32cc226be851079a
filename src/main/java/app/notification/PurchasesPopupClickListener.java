/*
 * One click listener serves two screens, chosen by kind. Kind 0 logs a "Purchases Received Popup"
 * click and calls animateOut on a PurchasesReceivedDialog. Any other kind calls
 * LoginConfirmFragment.onConfirmClicked. Either target is held under the shared
 * OnCreateContextMenuListener type and cast back by kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.SupercellId;
import analytics.AnalyticsTracker;
import login2.LoginConfirmFragment;

public final class PurchasesPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    public PurchasesPopupClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener listener = this.listener;
        switch (kind) {
            case 0:
                {
                    PurchasesReceivedDialog dialog = (PurchasesReceivedDialog) listener;
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(),
                            "Purchases Received Popup", "click");
                    dialog.animateOut();
                    return;
                }
            default:
                LoginConfirmFragment.onConfirmClicked((LoginConfirmFragment) listener);
                return;
        }
    }
}
