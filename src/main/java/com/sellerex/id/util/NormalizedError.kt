package com.sellerex.id.util

import android.os.Parcel
import android.os.Parcelable
import app.ui.NormalizedErrorCreator

internal data class NormalizedError(
    val titleKey: String,
    val textKey: String,
    val buttonKey: String,
    val textReplacement: Pair<String, String>?,
    val ingameKey: String
) :
    KParcelable {
    companion object {
        @JvmField
        val serverCodePattern = "^server_([0-9]+)$".toRegex()

        @JvmField
        val CREATOR: Parcelable.Creator<NormalizedError> = NormalizedErrorCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleKey)
        dest.writeString(textKey)
        dest.writeString(buttonKey)
        // The pair is flattened into two strings, both null when it is absent, so six strings are
        // always written in this order.
        dest.writeString(textReplacement?.first)
        dest.writeString(textReplacement?.second)
        dest.writeString(ingameKey)
    }

    override fun describeContents(): Int {
        return 0
    }
}
