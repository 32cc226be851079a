/*
 * Parcelable.Creator for IngameFriendRequestsFragment.BackStackEntry: createFromParcel reads
 * nothing from the parcel and returns a fresh entry, and newArray returns an all-null array of the
 * requested size.
 */
package app.friends2

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.ingame.addfriends.IngameFriendRequestsFragment

class BackStackEntryCreator2 : Parcelable.Creator<IngameFriendRequestsFragment.BackStackEntry> {

    override fun createFromParcel(parcel: Parcel): IngameFriendRequestsFragment.BackStackEntry {
        return IngameFriendRequestsFragment.BackStackEntry()
    }

    override fun newArray(size: Int): Array<IngameFriendRequestsFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }
}
