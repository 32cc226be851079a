/*
 * Handles a tap on a friend row by asking the host activity to show a donate confirmation for that
 * friend. The adapter supplies the fragment and the ID system. The row is cast to FriendRow for
 * its name, and a DonateClickAction built from the same adapter and row is passed in as the
 * dialog's action.
 */
package app.friends;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import app.ui.Comparable;

import com.sellerex.id.model.IdSystem;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final FriendsAdapter adapter;
    public final Comparable item;

    public ItemClickListener(FriendsAdapter adapter, Comparable item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main;
        FriendsAdapter adp = this.adapter;
        Intrinsics.checkNotNullParameter(adp, "this$0");
        Comparable row = this.item;
        Intrinsics.checkNotNullParameter(row, "$item");
        main = (MainActivity)x_2.h(adp.getFragment());
        if(main != null){
            IdSystem sys = adp.getIdSystem();
            String sName = sys.getName();
            // The field is typed Comparable, but this cast needs every item given to this listener
            // to be a FriendRow, or it throws ClassCastException.
            String friendName = ((FriendRow) row).getName();
            String dName = sys.getDisplayName();
            // A row with no name is sent as an empty string, so the dialog gets a non-null friend
            // name.
            if (friendName == null) friendName = "";
            main.showDonateConfirmationDialog(sName, friendName, dName, new DonateClickAction(adp, row));
        }
    }
}
