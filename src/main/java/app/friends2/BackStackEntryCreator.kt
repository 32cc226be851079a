/*
 * Recreates IngameAddFriendsFragment.BackStackEntry from a Parcel without reading any data, so
 * every restored entry is a fresh default instance.
 */
package app.friends2

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment

object BackStackEntryCreator : Parcelable.Creator<IngameAddFriendsFragment.BackStackEntry> {
    override fun createFromParcel(parcel: Parcel): IngameAddFriendsFragment.BackStackEntry = IngameAddFriendsFragment.BackStackEntry()
    override fun newArray(size: Int): Array<IngameAddFriendsFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }

}
