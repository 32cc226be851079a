/*
 * A region with a name, code and numeric country code that can be written to a Parcel and gives
 * the first letter of its name.
 */
package com.sellerex.id.util

import android.os.Parcel
import com.sellerex.id.SupercellId
import app.parcel2.ParamsParcelCreator
import java.text.Normalizer

data class Region(val name: String, val code: String, val countryCode: Int) : KParcelable {
    companion object {
        @JvmField
        val CREATOR = ParamsParcelCreator(5)
    }

    fun firstCharacter(): String {
        var firstCharacter = name.substring(0, 1)

        // In languages other than Finnish, Swedish, Danish and Norwegian, NFD splits off accents
        // so "É" gives "E"; in those four, letters such as "Å" stay whole. The name must not be
        // empty.
        if (SupercellId.sharedServices.config.locale.language !in arrayOf("fi", "sv", "da", "no"))
            firstCharacter = Normalizer.normalize(firstCharacter, Normalizer.Form.NFD)
                .substring(0, 1)

        return firstCharacter
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(countryCode)
    }
}
