/*
 * Rebuilds a back stack entry from a parcel by reading its single IdLanroRexDetails with that
 * class's loader, so Android can find the class while unparceling. It also supplies arrays of
 * entries that start filled with null.
 */
package lanrorex

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment

class BackStackEntryCreator : Parcelable.Creator<LanroRexFlowFragment.BackStackEntry> {
    override fun createFromParcel(source: Parcel): LanroRexFlowFragment.BackStackEntry {
        return LanroRexFlowFragment.BackStackEntry(
            source.readParcelable<IdLanroRexDetails>(
                IdLanroRexDetails::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<LanroRexFlowFragment.BackStackEntry?> {
        return arrayOfNulls(size)
    }
}
