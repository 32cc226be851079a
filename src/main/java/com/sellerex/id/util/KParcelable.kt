package com.sellerex.id.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable with no file descriptors to describe; implementers only write their fields.
 */
interface KParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
}

/**
 * Builds a Parcelable.Creator that reads one instance with [create] and makes arrays of T.
 */
inline fun <reified T> parcelCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
