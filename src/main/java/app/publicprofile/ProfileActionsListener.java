/*
 * Handles the QR code entry of the profile actions drop-down. Every click logs an analytics event.
 * Then, if both a QR code URL and a host activity are available, it shows a QrCodeDialogFragment
 * carrying the account, name and URL.
 */
package app.publicprofile;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.ui.MainActivity;


import analytics.AnalyticsTracker;
import app.dialogs2.QrCodeDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionsListener implements View.OnClickListener {
    public final String qrCodeUrl;
    public final ReportDropDownDialog dialog;
    public final IdSocialAccount account;
    public final String name;

    public ProfileActionsListener(String qrCodeUrl, ReportDropDownDialog dialog, IdSocialAccount account, String name) {
        this.qrCodeUrl = qrCodeUrl;
        this.dialog = dialog;
        this.account = account;
        this.name = name;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ReportDropDownDialog.ZERO_VALUE;
        ReportDropDownDialog reportDropDownDialog = this.dialog;
        Intrinsics.checkNotNullParameter(reportDropDownDialog, "this$0");
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Public Profile - Profile Actions Drop Down", "click");
        String url = this.qrCodeUrl;
        // When the URL is null or x_2.h returns null, nothing is shown, although the event has
        // already been tracked.
        if (url != null) {
            MainActivity activity = x_2.h(reportDropDownDialog);
            if (activity != null) {
                QrCodeDialogFragment newInstance = new QrCodeDialogFragment();
                // Reuses any arguments bundle the fragment already holds, so the keys put here are
                // added to that bundle rather than replacing it.
                Bundle args = newInstance.getArguments() != null ? newInstance.getArguments() : new Bundle();
                args.putParcelable("account", this.account);
                args.putString("name", this.name);
                args.putString("qrCodeUrl", url);
                newInstance.setArguments(args);
                // The drop-down stays open here, unlike in ShareProfileListener, which dismisses
                // it. "popupDialog" is the same tag the report listeners use.
                activity.showDialog(newInstance, "popupDialog");
            }
        }
    }
}
