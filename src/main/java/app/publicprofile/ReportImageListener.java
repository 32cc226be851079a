/*
 * Opens a destructive confirmation dialog for reporting a profile image. This happens only when
 * the account id and name are both present and a host activity is found. The listener then logs a
 * click and shows the dialog, with a ReportImageHandler built from the id and name.
 */
package app.publicprofile;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.ui.MainActivity;


import analytics.AnalyticsTracker;
import app.dialogs2.ConfirmDialogFragment2;
import app.dialogs2.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ReportImageListener implements View.OnClickListener {
    public final AccountId accountId;
    public final String name;
    public final ReportDropDownDialog dialog;

    public ReportImageListener(AccountId accountId, String name, ReportDropDownDialog dialog) {
        this.accountId = accountId;
        this.name = name;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ReportDropDownDialog.ZERO_VALUE;
        ReportDropDownDialog reportDropDownDialog = this.dialog;
        Intrinsics.checkNotNullParameter(reportDropDownDialog, "this$0");
        AccountId id = this.accountId;
        // If the id or the name is null, the click does nothing at all, not even the analytics
        // event.
        if (id != null) {
            String userName = this.name;
            if (userName != null) {
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Public Profile - Profile Actions Drop Down", "click");
                // If x_2.h returns null, the event is still tracked but no dialog appears.
                MainActivity activity = x_2.h(reportDropDownDialog);
                if (activity != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder("account_friend_profile_report_image_dialog_title", "account_friend_profile_report_image_dialog_ok", "account_friend_profile_report_image_dialog_cancel");
                    dialogBuilder.setDestructive(true);
                    ConfirmDialogFragment2 build = dialogBuilder.build();
                    // The handler is attached after build and before showDialog, so it is in place
                    // before the dialog is shown.
                    build.onConfigured2 = new ReportImageHandler(id, userName);
                    activity.showDialog(build, "popupDialog");
                }
            }
        }
    }
}
