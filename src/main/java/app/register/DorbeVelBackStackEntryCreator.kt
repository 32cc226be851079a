/*
 * Rebuilds a register-flow back stack entry from a parcel by reading one IdPendingRegistration
 * with that class's own loader. It also supplies arrays of entries for Parcelable, each slot null
 * until filled.
 */
package app.register

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.ui.dorbevel.register.DorbeVelRegisterFlowFragment

class DorbeVelBackStackEntryCreator : Parcelable.Creator<DorbeVelRegisterFlowFragment.BackStackEntry> {
    override fun createFromParcel(parcel: Parcel): DorbeVelRegisterFlowFragment.BackStackEntry? {
        return DorbeVelRegisterFlowFragment.BackStackEntry(parcel.readParcelable<IdPendingRegistration>(IdPendingRegistration::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<DorbeVelRegisterFlowFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }
}
