/*
 * Rebuilds invite-friends back stack entries from a parcel; entries hold no state, so nothing is
 * read.
 */
package app.invitefriends

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment.BackStackEntry

class InviteFriendsBackStackEntryCreator : Parcelable.Creator<BackStackEntry> {
    override fun createFromParcel(parcel: Parcel) = BackStackEntry()

    override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
}
