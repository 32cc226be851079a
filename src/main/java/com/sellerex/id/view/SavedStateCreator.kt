/*
 * Acts as a Parcelable creator that rebuilds PinEntryView.SavedState from a parcel and allocates
 * null-filled arrays of that type.
 */
package com.sellerex.id.view

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<PinEntryView.SavedState> {
    override fun newArray(size: Int): Array<PinEntryView.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): PinEntryView.SavedState {
        return PinEntryView.SavedState(parcel)
    }
}
