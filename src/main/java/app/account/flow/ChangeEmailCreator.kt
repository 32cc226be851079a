/*
 * Rebuilds a ChangeEmailFlowFragment.BackStackEntry from a parcel by reading the single
 * IdChangeEmailDetails value that writeToParcel writes, using that class's loader, so the two
 * methods must read and write in the same order.
 */
package app.account.flow

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdChangeEmailDetails

class ChangeEmailCreator : Parcelable.Creator<ChangeEmailFlowFragment.BackStackEntry> {
    override fun createFromParcel(source: Parcel): ChangeEmailFlowFragment.BackStackEntry {
        return ChangeEmailFlowFragment.BackStackEntry(
            source.readParcelable<IdChangeEmailDetails>(IdChangeEmailDetails::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<ChangeEmailFlowFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }
}
