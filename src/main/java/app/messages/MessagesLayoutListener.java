/*
 * On each layout change of the observed view, compares the messages list's top padding with that
 * view's height plus a fixed extra amount. When they differ, it posts a ProgressHeightRunnable
 * carrying the new value to the list.
 */
package app.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;

import app.publicprofile.ProgressHeightRunnable;

public final class MessagesLayoutListener implements View.OnLayoutChangeListener {
    public final MessagesFriendsFragment fragment;
    public final int extraHeight;

    public MessagesLayoutListener(MessagesFriendsFragment fragment, int extraHeight) {
        this.fragment = fragment;
        this.extraHeight = extraHeight;
    }

    @Override
    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MessagesFriendsFragment fragment = this.fragment;
        RecyclerView messagesList = (RecyclerView) fragment.findCachedView(com.sellerex.id.R.id.messagesList);
        if (messagesList != null) {
            int extraHeight = this.extraHeight;
            int padding = extraHeight + v.getHeight();
            // Posting only on a difference avoids queueing work on every layout pass. For example,
            // a 120px view with extraHeight 16 gives 136, and nothing is posted if the list's
            // padding is already 136.
            if (padding != ViewUtilsKt.getPaddingTopCompat(messagesList)) {
                messagesList.post(new ProgressHeightRunnable(messagesList, padding));
            }
        }
    }
}
