/*
 * Rebuilds a flow back-stack entry from a parcel by reading its single details value, the one
 * writeToParcel writes. newArray returns the null-filled array that the Parcelable contract
 * requires.
 */
package app.deactivate

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdDeactivateAccountProtectionDetails

class BackStackEntryCreator : Parcelable.Creator<DeactivateAccountProtectionFlowFragment.BackStackEntry> {
    override fun createFromParcel(source: Parcel): DeactivateAccountProtectionFlowFragment.BackStackEntry {
        // Uses the details class's own class loader so the nested Parcelable can be resolved when
        // unparcelling.
        return DeactivateAccountProtectionFlowFragment.BackStackEntry(source.readParcelable(IdDeactivateAccountProtectionDetails::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<DeactivateAccountProtectionFlowFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }
}
