/*
 * Opens a destructive confirmation dialog for reporting a user. This happens only when the account
 * id and name are both present and a host activity is found. The listener then logs a click and
 * shows a dialog that receives the name as a title argument, with a ReportNameHandler built from
 * the id and name.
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

public final class ReportUserListener implements View.OnClickListener {
    public final AccountId accountId;
    public final String name;
    public final ReportDropDownDialog dialog;

    public ReportUserListener(AccountId accountId, String name, ReportDropDownDialog dialog) {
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
        // If the id or the name is null, the click is a no-op, and even the analytics event is
        // skipped.
        if (id != null) {
            String userName = this.name;
            if (userName != null) {
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Public Profile - Profile Actions Drop Down", "click");
                MainActivity activity = x_2.h(reportDropDownDialog);
                if (activity != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder("account_friend_profile_report_dialog_title", "account_friend_profile_report_dialog_ok", "account_friend_profile_report_dialog_cancel");
                    // The user name goes in as the title argument under the key "name", before
                    // build is called.
                    dialogBuilder.setTitleArgs(new kotlin.Pair<>("name", userName));
                    dialogBuilder.setDestructive(true);
                    ConfirmDialogFragment2 newInstance = dialogBuilder.build();
                    // The handler is set after build and before showDialog, so it is attached
                    // before the dialog appears.
                    newInstance.onConfigured2 = new ReportNameHandler(id, userName);
                    activity.showDialog(newInstance, "popupDialog");
                }
            }
        }
    }
}
