/*
 * Rebuilds a login-flow back-stack entry from a parcel. It reads the login details first and then
 * an int that means true when it is not zero, so the order must match how the entry was written.
 */
package dorbevel

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.ui.dorbevel.login.DorbeVelLoginFlowFragment

class BackStackEntryCreator : Parcelable.Creator<DorbeVelLoginFlowFragment.BackStackEntry> {
    override fun createFromParcel(source: Parcel) = DorbeVelLoginFlowFragment.BackStackEntry(source.readParcelable(IdLoginDetails::class.java.classLoader), source.readInt() != 0)
    override fun newArray(size: Int) = arrayOfNulls<DorbeVelLoginFlowFragment.BackStackEntry>(size)
}
