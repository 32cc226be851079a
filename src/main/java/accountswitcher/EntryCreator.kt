package accountswitcher

import android.os.Parcel
import android.os.Parcelable

/**
 * The entry's two flags are read as ints in the order written, and any non-zero value means true.
 */
class EntryCreator : Parcelable.Creator<ProfileSelectorFragment.BackStackEntry> {
    override fun createFromParcel(parcel: Parcel): ProfileSelectorFragment.BackStackEntry = ProfileSelectorFragment.BackStackEntry(parcel.readInt() != 0, parcel.readInt() != 0)
    override fun newArray(size: Int): Array<ProfileSelectorFragment.BackStackEntry?> = arrayOfNulls(size)
}
