/*
 * Rebuilds a maintenance back-stack entry without reading the parcel, so every restored entry is a
 * new default BackStackEntry.
 */
package app.dialogs2

import android.os.Parcel
import android.os.Parcelable

/** Parcelable creator for [MaintenanceModeFragment.BackStackEntry]. */
class BackStackEntryCreator : Parcelable.Creator<MaintenanceModeFragment.BackStackEntry> {

    override fun createFromParcel(parcel: Parcel): MaintenanceModeFragment.BackStackEntry =
        MaintenanceModeFragment.BackStackEntry()

    override fun newArray(size: Int): Array<MaintenanceModeFragment.BackStackEntry?> = arrayOfNulls(size)
}
