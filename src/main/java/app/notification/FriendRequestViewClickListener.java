/*
 * Forwards a click to the static FriendRequestReceivedDialog.onResponseClicked, passing the
 * notification view and the dialog captured at construction. The clicked view argument is not
 * used.
 */
package app.notification;

import android.view.View;

public final class FriendRequestViewClickListener implements View.OnClickListener {
    public final View view;
    public final FriendRequestReceivedDialog dialog;

    public FriendRequestViewClickListener(View view, FriendRequestReceivedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        FriendRequestReceivedDialog.onResponseClicked(view, dialog);
    }
}
