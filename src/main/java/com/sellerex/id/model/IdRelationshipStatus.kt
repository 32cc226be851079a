package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelCreator
import java.util.Date

/**
 * Relationship between the player and another account. Every acquaintance carries the date the
 * request was sent, received or accepted.
 */
sealed class IdRelationshipStatus : KParcelable {
    object Strangers : IdRelationshipStatus()

    sealed class Acquaintance : IdRelationshipStatus() {
        abstract val date: Date

        data class RequestSent(override val date: Date) : Acquaintance()
        data class RequestReceived(override val date: Date) : Acquaintance()
        data class Friends(override val date: Date) : Acquaintance()
    }

    /**
     * The simple class name goes first as a type tag, then an acquaintance's date as epoch
     * milliseconds.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        if (this is Acquaintance) {
            dest.writeLong(date.time)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdRelationshipStatus> = parcelCreator { parcel ->
            when (parcel.readString()) {
                "RequestSent" -> Acquaintance.RequestSent(Date(parcel.readLong()))
                "RequestReceived" -> Acquaintance.RequestReceived(Date(parcel.readLong()))
                "Friends" -> Acquaintance.Friends(Date(parcel.readLong()))
                else -> Strangers
            }
        }
    }
}
