package com.sellerex.id.util

import android.os.Parcel
import android.os.Parcelable
import api.ErrorCodeException
import app.ui.NormalizedErrorCreator
import com.sellerex.id.SupercellId

data class NormalizedError(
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

        /**
         * The error for an error code: "server_<code>" gives the server error texts with the code
         * as replacement, a code that has no heading text of its own gives the generic texts.
         */
        @JvmStatic
        fun fromMessage(message: String?): NormalizedError {
            val error = message ?: "generic"
            val serverCode = serverCodePattern.matchEntire(error)?.groupValues?.get(1)
            if (serverCode != null) {
                return NormalizedError(
                    "api_error_server_heading",
                    "api_error_server_description",
                    "api_error_server_btn",
                    "error_code" to serverCode,
                    error
                )
            }
            val key = if (SupercellId.sharedServices.localization.getText("api_error_${error}_heading") == null) "generic" else error
            return NormalizedError("api_error_${key}_heading", "api_error_${key}_description", "api_error_${key}_btn", null, error)
        }

        /**
         * The error for an exception: an ErrorCodeException by its code, any other one as generic.
         */
        @JvmStatic
        fun fromException(exception: Exception): NormalizedError =
            fromMessage((exception as? ErrorCodeException)?.errorCode)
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
