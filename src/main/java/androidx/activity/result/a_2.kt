package androidx.activity.result

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment

/**
 * Restores the in-game friend requests entry. The entry writes nothing, so nothing is read.
 */
internal class a_2 : Parcelable.Creator<IngameFriendRequestsFragment.BackStackEntry> {

    override fun createFromParcel(source: Parcel): IngameFriendRequestsFragment.BackStackEntry =
        IngameFriendRequestsFragment.BackStackEntry()

    override fun newArray(size: Int): Array<IngameFriendRequestsFragment.BackStackEntry?> = arrayOfNulls(size)
}
