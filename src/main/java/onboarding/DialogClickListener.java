/*
 * With classId 0 the owner is a ProfilePageFragment. The click opens a confirmation dialog about
 * cancelling the avatar review, and its answer goes to AvatarReviewDecisionHandler. Any other
 * classId treats the owner as a ReportDropDownDialog and dismisses it with animation.
 */
package onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;

import app.dialogs2.ConfirmationDialogFragment;

import app.publicprofile.ReportDropDownDialog;

import java.lang.ref.WeakReference;

/** Shared click handler; classId selects which owner and action it serves. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the owner's type: 0 needs a ProfilePageFragment and any other value a
     * ReportDropDownDialog. Otherwise the cast in onClick throws ClassCastException.
     */
    public final int classId;
    public final Fragment owner;

    public DialogClickListener(int classId, Fragment owner) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = this.classId;
        Fragment ownerFragment = this.owner;
        switch (i) {
            case 0:
                ProfilePageFragment profileFragment = (ProfilePageFragment) ownerFragment;
                MainActivity activity = x_2.h(profileFragment);
                // If the fragment has no MainActivity, this branch does nothing.
                if (activity != null) {
                    ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                    // Existing arguments are reused, so anything already in them is kept; a new
                    // Bundle is made only when there are none.
                    Bundle bundle = dialog.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("titleKey", "account_profile_wizard_cancel_review_heading");
                    bundle.putString("textKey", "account_profile_wizard_cancel_review_description");
                    bundle.putString("okButtonKey", "account_profile_wizard_cancel_review_btn_ok");
                    bundle.putString("cancelButtonKey", "account_profile_wizard_cancel_review_btn_cancel");
                    bundle.putStringArrayList("titleStringKey", null);
                    bundle.putStringArrayList("textStringKey", null);
                    dialog.setArguments(bundle);
                    // The callback is attached before showDialog, so it is in place by the time
                    // the dialog is shown.
                    dialog.callback = new AvatarReviewDecisionHandler(profileFragment);
                    WeakReference<MainActivity> activityRef = MainActivity.activityRef;
                    activity.showDialog(dialog, "popupDialog");
                }
                break;
            default:
                ReportDropDownDialog reportDialog = (ReportDropDownDialog) ownerFragment;
                reportDialog.dismissWithAnimation();
                break;
        }
    }
}
