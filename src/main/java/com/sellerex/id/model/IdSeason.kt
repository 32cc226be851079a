/*
 * A start-to-end time span that Android can pass as a Parcelable, written as two epoch-millisecond
 * longs.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.util.KParcelable
import app.friends4.SeasonCreator
import java.util.Date

data class IdSeason(val start: Date, val end: Date) : KParcelable {

    override fun describeContents() = 0

    /**
     * The creator must read start first, then end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start.time)
        dest.writeLong(end.time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdSeason> = SeasonCreator()
    }
}
