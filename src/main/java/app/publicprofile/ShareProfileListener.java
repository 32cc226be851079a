/*
 * Shares the profile link as plain text through the system chooser. It logs a click and builds a
 * send intent that names the calling package and, when one is found, the calling activity. It then
 * starts a chooser with a localized title. The drop-down is dismissed after every click, even when
 * x_2.h returns null and nothing is shared.
 */
package app.publicprofile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import w.a2_2;

public final class ShareProfileListener implements View.OnClickListener {
    public final ReportDropDownDialog dialog;
    public final String shareLink;

    public ShareProfileListener(ReportDropDownDialog dialog, String shareLink) {
        this.dialog = dialog;
        this.shareLink = shareLink;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ReportDropDownDialog.ZERO_VALUE;
        ReportDropDownDialog reportDropDownDialog = this.dialog;
        Intrinsics.checkNotNullParameter(reportDropDownDialog, "this$0");
        SupercellId supercellId = SupercellId.INSTANCE;
        AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Public Profile - Profile Actions Drop Down", "click");
        Context context = x_2.h(reportDropDownDialog);
        if (context != null) {
            Intent intent = new Intent().setAction("android.intent.action.SEND");
            // The calling package goes under both the androidx key and the older support-library
            // key, so a reader of either key finds it.
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            intent.addFlags(524288);
            // Unwrap the context to find the hosting activity, if any.
            Context baseContext = context;
            while (true) {
                // An Activity is itself a ContextWrapper, so an Activity context stops the loop on
                // the first pass. Reaching something that is not a wrapper yields null.
                if (!(baseContext instanceof ContextWrapper)) {
                    baseContext = null;
                    break;
                } else if (baseContext instanceof Activity) {
                    break;
                } else {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
            }
            Activity activity = (Activity) baseContext;
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            intent.setType("text/plain");
            String chooserTitle = supercellId.getSharedServices$supercellId_release().getLocalization().getText("account_friend_profile_dropdown_share_link");
            // A missing localization falls back to an empty chooser title instead of passing null.
            if (chooserTitle == null) {
                chooserTitle = "";
            }
            intent.putExtra("android.intent.extra.TEXT", (CharSequence) this.shareLink);
            intent.setAction("android.intent.action.SEND");
            // Removing any stream extra leaves the share as text only, carried in the text extra.
            intent.removeExtra("android.intent.extra.STREAM");
            a2_2.c(intent);
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        }
        reportDropDownDialog.dismissWithAnimation();
    }
}
