package app.dialogs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdSocialAccount$Scid;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment$BackStackEntry;

import app.friends.FriendRow;
import app.friends.FriendsAdapter;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;
import sound.SoundEffect;

/**
 * Click handler for two kinds of rows. Kind 0 needs a RegionListDialog and a RegionViewHolder; any
 * other kind needs a FriendsAdapter and a FriendRow item.
 */
public final class ActionClickListener implements View.OnClickListener
{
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
        // Stays null unless the adapter yields a RegionItem at the pressed position.
        RegionItem regionItem = null;
        switch (this.$kind) {
            case 0: {
                final RegionListDialog dialog = (RegionListDialog) this.$owner;
                final RegionViewHolder holder = (RegionViewHolder) this.$pressedItem;
                // The click sound plays even when no listener is set.
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().play(SoundEffect.BUTTON_01);
                final RegionSelectionListener listener = dialog.listener;
                // With no listener the click only plays the sound and the dialog stays open.
                if (listener != null) {
                    final RecyclerView.Adapter adapter = ((RecyclerView) dialog.findCachedViewById(R.id.list)).getAdapter();
                    RegionAdapter regionAdapter;
                    if (adapter instanceof RegionAdapter) {
                        regionAdapter = (RegionAdapter) adapter;
                    } else {
                        regionAdapter = null;
                    }
                    RegionListItem item;
                    if (regionAdapter != null) {
                        item = regionAdapter.getItem(holder.c());
                    } else {
                        item = null;
                    }
                    // A missing adapter or a non-region item reports nothing, but the dialog still
                    // closes.
                    if (item instanceof RegionItem) {
                        regionItem = (RegionItem) item;
                    }
                    if (regionItem != null) {
                        listener.onRegionSelected(regionItem.region.code);
                    }
                    dialog.close();
                }
                return;
            }
            default: {
                final FragmentRowAdapter adapter = (FriendsAdapter) this.$owner;
                final Comparable item = (Comparable) this.$pressedItem;
                // When x_2.h gives no activity, the click is ignored.
                final MainActivity activity = x_2.h(adapter.fragment);
                if (activity != null) {
                    final FriendRow row = (FriendRow) item;
                    // The public profile is built only from the row's account id, name, avatar and
                    // status.
                    final PublicProfileFragment$BackStackEntry entry = new PublicProfileFragment$BackStackEntry(null,
                            new IdSocialAccount$Scid(row.accountId), row.name, row.avatar, row.status, false, null);
                    activity.navigate(entry, null);
                }
                return;
            }
        }
    }
}
