/*
 * A Parcelable creator for BackStackEntry that builds a fresh, empty entry for each parcel.
 */
package friends

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment.BackStackEntry

class BackStackEntryCreator: Parcelable.Creator<BackStackEntry> {
    public override fun newArray(size: kotlin.Int): kotlin.Array<BackStackEntry?> {
        return arrayOfNulls(
            size
        )
    }

    override fun createFromParcel(parcel: Parcel): BackStackEntry {
        // The parcel is never read, so every restored entry equals a newly built one.
        return BackStackEntry()
    }
}
