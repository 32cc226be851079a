/*
 * Handles clicks for two unrelated views, chosen by kind. Kind 0 accepts the friend request of a
 * request row; any other kind asks the profile page's image picker to take a photo and then closes
 * the bottom sheet. The receiver and argument are untyped and are cast inside each branch, so the
 * creator must pass the pair that matches kind, or the click throws ClassCastException.
 */
package app.friends2;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.t0_2;

import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;
import app.imagecrop.ProfileImagePicker;
import onboarding.ProfilePageFragment;
import app.ui.Comparable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FriendRequestAcceptClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;
    /**
     * Fixed at construction. Only 0 is special; every other value takes the default branch.
     */
    public final int kind;

    public FriendRequestAcceptClickListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Button on a friend request row
                FriendRequestsAdapter adapter = (FriendRequestsAdapter) this.receiver;
                Comparable item = (Comparable) this.argument;
                // Disabling the tapped button blocks repeat taps on it; when the view isn't a
                // Button, nothing is disabled.
                Button button = view instanceof Button ? (Button) view : null;
                if (button != null) {
                    button.setEnabled(false);
                }
                AnalyticsTracker.track(SupercellId.INSTANCE, "In-Game - Friend Requests", "click");
                FriendRequestsFragment fragment = (FriendRequestsFragment) adapter.getFragment();
                // The row must be a FriendRow; any other Comparable fails the cast here.
                FriendRow row = (FriendRow) item;
                t0_2.i(SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().acceptRequest(row.getFriend().getAccountId()), fragment, FriendRequestsFailHandler.INSTANCE);
                return;
            default:
                // Option in the profile image dialog
                ProfilePageFragment profilePage = (ProfilePageFragment) this.receiver;
                BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
                ((ProfileImagePicker) profilePage.getPresenter().getValue()).takePhoto(profilePage.requireActivity());
                dialog.dismiss();
                return;
        }
    }
}
