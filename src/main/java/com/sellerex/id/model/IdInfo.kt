/*
 * Holds the available systems and the connectedSystems strings, and writes them to a Parcel as a
 * typed list followed by a string list.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.friends4.ShopItemCreator
import com.sellerex.id.util.KParcelable

data class IdInfo(
        val availableSystems: List<IdSystem>,
        val connectedSystems: List<String>) : KParcelable {

    /**
     * Any reader must take both lists back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(availableSystems)
        dest.writeStringList(connectedSystems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IdInfo> = ShopItemCreator()
    }
}
