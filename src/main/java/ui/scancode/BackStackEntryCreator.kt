/*
 * Builds a new ScanCodeFragment.BackStackEntry without reading the parcel; newArray returns a
 * null-filled array.
 */
package ui.scancode

import android.os.Parcel
import android.os.Parcelable

class BackStackEntryCreator : Parcelable.Creator<ScanCodeFragment.BackStackEntry> {
    override fun createFromParcel(parcel: Parcel) = ScanCodeFragment.BackStackEntry()
    override fun newArray(size: Int) = arrayOfNulls<ScanCodeFragment.BackStackEntry?>(size)
}
