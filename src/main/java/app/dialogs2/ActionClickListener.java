/*
 * Handles a click in one of two lists, chosen by the integer kind given at construction. Kind 0
 * treats the owner as a RegionListDialog and the pressed item as a RegionViewHolder, and any other
 * kind treats them as a FriendsAdapter and a FriendRow. The region path plays a button sound,
 * finds the pressed row through the dialog's list adapter, passes that region's code to the
 * dialog's listener and closes the dialog. The friend path opens a public profile for the row
 * through the MainActivity that x_2.h returns, when that is not null.
 */
package app.dialogs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;

import app.friends.FriendRow;
import app.friends.FriendsAdapter;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;
import sound.SoundEffect;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. The owner and pressed item must match that branch's casts, or
     * the click throws a ClassCastException.
     */
    public final int $kind;
    public final Object $owner;
    public final Object $pressedItem;

    public ActionClickListener(final int $kind, final Object $owner, final Object $pressedItem) {
        this.$kind = $kind;
        this.$owner = $owner;
        this.$pressedItem = $pressedItem;
    }

    @Override
    public final void onClick(final View view) {
        // Stays null unless the adapter yields a RegionHolder at the pressed position.
        RegionHolder regionItem = null;
        switch (this.$kind) {
            case 0: {
                final RegionListDialog dialog = (RegionListDialog) this.$owner;
                final RegionViewHolder holder = (RegionViewHolder) this.$pressedItem;
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.BUTTON_01);
                final TextCallback listener = dialog.getListener();
                if (listener != null) {
                    // The adapter is read and type-checked at click time. If the list has no
                    // RegionListAdapter, no region is found, but the dialog is still dismissed.
                    final RecyclerView.Adapter adapter = ((RecyclerView) dialog.findCachedView(R.id.list)).getAdapter();
                    RegionListAdapter regionAdapter;
                    if (adapter instanceof RegionListAdapter) {
                        regionAdapter = (RegionListAdapter) adapter;
                    } else {
                        regionAdapter = null;
                    }
                    Route item;
                    if (regionAdapter != null) {
                        // getAdapterPosition is read at click time, so the lookup uses the
                        // holder's current place in the list rather than where it was bound.
                        item = regionAdapter.getItemAt(holder.getAdapterPosition());
                    } else {
                        item = null;
                    }
                    if (item instanceof RegionHolder) {
                        regionItem = (RegionHolder) item;
                    }
                    if (regionItem != null) {
                        listener.show(regionItem.getRegion().getCode());
                    }
                    // Dismissal runs whenever a listener exists, even if no region was found. With
                    // no listener, the dialog stays open.
                    dialog.dismissWithAnimation();
                }
                return;
            }
            default: {
                final FragmentRowAdapter adapter = (FriendsAdapter) this.$owner;
                final Comparable item = (Comparable) this.$pressedItem;
                final MainActivity activity = x_2.h(adapter.getFragment());
                if (activity != null) {
                    final FriendRow row = (FriendRow) item;
                    // Builds the entry from the row's scid, name, image and relationship. The
                    // other arguments are null or false.
                    final PublicProfileFragment.BackStackEntry entry = new PublicProfileFragment.BackStackEntry(null,
                            new IdSocialAccount.Scid(row.getScid()), row.getName(), row.getImage(), row.getRelationship(), false, null, false);
                    activity.navigate(entry, null);
                }
                return;
            }
        }
    }
}
