/*
 * Parcelable creator whose kind selects which type is read and which typed null-filled array
 * newArray returns; each branch must read fields in the order they were written.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.PresentationInfo
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.ui.login.LoginFlowFragment

// InviteAndLoginParcelCreator — Parcelable.Creator hub for:
//   kind 0: InviteToPlay
//   kind 1: IdAppAccount
//   kind 2: BackStackEntry
class InviteAndLoginParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Kinds other than 0 and 1 read a BackStackEntry: nullable login details first, then an int
     * flag where any nonzero value means true.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> PresentationInfo.InviteToPlay(
                parcel.readString()!!,
                parcel.readString()!!,
            )
            // The IdApp is read with IdApp's class loader so its creator can be found; a null
            // string or IdApp throws through !!.
            1 -> IdAppAccount(
                parcel.readString()!!,
                parcel.readParcelable<IdApp>(IdApp::class.java.classLoader)!!,
            )
            else -> LoginFlowFragment.BackStackEntry(
                parcel.readParcelable<IdLoginDetails>(IdLoginDetails::class.java.classLoader),
                parcel.readInt() != 0,
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<PresentationInfo.InviteToPlay>(size)
        1 -> arrayOfNulls<IdAppAccount>(size)
        else -> arrayOfNulls<LoginFlowFragment.BackStackEntry>(size)
    } as Array<Any?>
}
