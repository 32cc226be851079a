/*
 * Rebuilds an IngameInviteToPlayFragment.BackStackEntry from a Parcel by reading two strings in
 * order; they must be written in that same order, and a null string throws at !!.
 */
package app.invite

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment

class BackStackEntryCreator : Parcelable.Creator<IngameInviteToPlayFragment.BackStackEntry>
{
    override fun createFromParcel(parcel: Parcel): IngameInviteToPlayFragment.BackStackEntry
    {
        return IngameInviteToPlayFragment.BackStackEntry(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<IngameInviteToPlayFragment.BackStackEntry?>
    {
        return arrayOfNulls(size)
    }
}
