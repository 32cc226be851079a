/*
 * Represents a profile picture as an avatar, an image url or no image, with a single url view and
 * Parcel output.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.n0_2
import com.sellerex.id.util.KParcelable

sealed class ProfileImage : KParcelable {
    data class Avatar(val avatarImage: String) : ProfileImage()
    data class Image(val url: String) : ProfileImage()
    object Empty : ProfileImage()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives one string for any case: the avatar value, the url, or an empty string for Empty.
     */
    val imageUrl get() = when (this) {
        Empty -> ""
        is Avatar -> avatarImage
        is Image -> url
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class simple name comes before the single field, and Empty writes only the name.
        dest.writeString(javaClass.simpleName)
        when (this) {
            Empty -> {}
            is Avatar -> {
                dest.writeString(avatarImage)
            }
            is Image -> {
                dest.writeString(url)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileImage> = n0_2()
    }
}
