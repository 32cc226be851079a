/*
 * Listener with two branches chosen by kind, using the same owner/kind pairing as
 * ProfilePictureClickListener. Kind 0 records a game click and, when a MainActivity is found,
 * passes the system's season pass deep link to the activity helper. Any other kind shows a
 * ConfirmationDialogFragment asking whether to cancel the profile review. The dialog's answer goes
 * to a ProfileDecisionHandler built on the editor fragment.
 */
package app.game;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;

import androidx.recyclerview.widget.x_2;

import app.dialogs2.ConfirmationDialogFragment;
import app.profile.image.ProfileDecisionHandler;
import app.profile.image.ProfileImageEditorFragment2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

public final class ReviewDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                GameAccountDelegate gameAccountDelegate = (GameAccountDelegate) this.owner;
                MainActivity mainActivity = x_2.h(gameAccountDelegate.getFragment());
                // The event is recorded before the activity check, so it is counted even when no
                // link is passed.
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Game " + gameAccountDelegate.model.getSystem().getDisplayName(), "click");
                if (mainActivity != null) {
                    // Passes the season pass link, where GameShareClickListener passes the store link.
                    x_2.x(mainActivity, gameAccountDelegate.model.getSystem().getSeasonPassDeepLink());
                    return;
                }
                return;
            default:
                ProfileImageEditorFragment2 profileImageEditorFragment2 = (ProfileImageEditorFragment2) this.owner;
                MainActivity mainActivity2 = x_2.h(profileImageEditorFragment2);
                if (mainActivity2 != null) {
                    ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                    // Existing arguments on the dialog are reused when present, so these entries
                    // are added to that bundle rather than replacing it.
                    Bundle args = confirmationDialogFragment.getArguments();
                    if (args == null) {
                        args = new Bundle();
                    }
                    // Title, text and both buttons are given as key strings rather than ready
                    // text, and the two string-list entries are stored as null.
                    args.putString("titleKey", "account_profile_wizard_cancel_review_heading");
                    args.putString("textKey", "account_profile_wizard_cancel_review_description");
                    args.putString("okButtonKey", "account_profile_wizard_cancel_review_btn_ok");
                    args.putString("cancelButtonKey", "account_profile_wizard_cancel_review_btn_cancel");
                    args.putStringArrayList("titleStringKey", null);
                    args.putStringArrayList("textStringKey", null);
                    confirmationDialogFragment.setArguments(args);
                    // The callback is set after the arguments and before showDialog, so it is
                    // already attached when the dialog appears.
                    confirmationDialogFragment.callback = new ProfileDecisionHandler(profileImageEditorFragment2);
                    // The dialog is shown under the tag popupDialog. Without a MainActivity no
                    // dialog appears and the click does nothing.
                    mainActivity2.showDialog(confirmationDialogFragment, "popupDialog");
                    return;
                }
                return;
        }
    }

    public ReviewDialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
