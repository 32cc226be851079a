/*
 * Parcelable creator for two types, picked once by the kind given at construction;
 * createFromParcel and newArray both switch on that same value.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdAccount
import com.sellerex.id.ui.tutorial.TutorialFragment

class AccountAndBackStackCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        // Kind 0 reads an account; any other kind reads one int, and a nonzero value becomes true
        // in the back-stack entry.
        return when (kind) {
            0 -> IdAccount(parcel)
            else -> TutorialFragment.BackStackEntry(parcel.readInt() != 0)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<IdAccount>(size)
            else -> arrayOfNulls<TutorialFragment.BackStackEntry>(size)
        }
    }
}
