/*
 * Opens the public profile of the friend shown in a request row. The activity is looked up from
 * the adapter's fragment through x_2.h. A back stack entry built from the row's friend and
 * relationship is then handed to the activity's navigate method.
 */
package app.friends2;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;

import app.ui.Comparable;

import java.lang.ref.WeakReference;

public final class PublicProfileClickListener implements View.OnClickListener {
    public final Comparable item;
    public final FriendRequestsAdapter adapter;

    public PublicProfileClickListener(FriendRequestsAdapter adapter, Comparable item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FriendRequestsAdapter adapter = this.adapter;
        Comparable item = this.item;
        MainActivity activity = x_2.h(adapter.getFragment());
        // With no activity found, the click does nothing.
        if (activity != null) {
            // The item must be a FriendRow, or the cast throws. The account id is wrapped as an
            // IdSocialAccount.Scid.
            FriendRow friendRow = (FriendRow) item;
            PublicProfileFragment.BackStackEntry entry = new PublicProfileFragment.BackStackEntry(null, new IdSocialAccount.Scid(friendRow.getFriend().getAccountId()), friendRow.getFriend().getName(), friendRow.getFriend().getImage(), friendRow.getRelationship(), friendRow.getFriend().getBlockIncomingFriendRequests(), null, false);
            WeakReference<MainActivity> weakReference = MainActivity.activityRef;
            activity.navigate(entry, null);
        }
    }
}
