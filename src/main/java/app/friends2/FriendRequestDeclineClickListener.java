/*
 * Handles clicks for two unrelated views, chosen by kind. Kind 0 rejects the friend request of a
 * request row; any other kind asks the profile page's image picker to pick an image and then
 * closes the bottom sheet. The receiver and argument are cast to the types each branch expects, so
 * a mismatch with kind throws ClassCastException.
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

public final class FriendRequestDeclineClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    public FriendRequestDeclineClickListener(int kind, Object receiver, Object argument) {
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
                // Only a Button view gets disabled, which stops repeat taps on that button.
                Button button = view instanceof Button ? (Button) view : null;
                if (button != null) {
                    button.setEnabled(false);
                }
                AnalyticsTracker.track(SupercellId.INSTANCE, "In-Game - Friend Requests", "click");
                FriendRequestsFragment fragment = (FriendRequestsFragment) adapter.getFragment();
                FriendRow row = (FriendRow) item;
                // The cast fails for any item that isn't a FriendRow. The reject call's result
                // goes to t0_2.i with the fragment and FriendInvitesFailHandler.
                t0_2.i(SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().rejectRequest(row.getFriend().getAccountId()), fragment, FriendInvitesFailHandler.INSTANCE);
                return;
            default:
                // Option in the profile image dialog
                ProfilePageFragment profilePage = (ProfilePageFragment) this.receiver;
                BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
                ((ProfileImagePicker) profilePage.getPresenter().getValue()).pickImage();
                dialog.dismiss();
                return;
        }
    }
}
