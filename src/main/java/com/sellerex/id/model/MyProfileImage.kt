/*
 * Represents the user's own profile picture as one of four states, two of which carry an image url
 * and id. Each state writes itself to a Parcel tagged by its class name.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.util.KParcelable
import app.friends4.MyProfileImageCreator

sealed class MyProfileImage : KParcelable {
    data class Avatar(val avatarImage: String) : MyProfileImage()
    data class Image(val url: String, val id: String) : MyProfileImage()
    object Empty : MyProfileImage()
    data class UnderReviewImage(val url: String, val id: String) : MyProfileImage()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The simple class name, such as "Avatar", is written first as a tag, followed by that
        // case's fields. Empty writes only the tag.
        dest.writeString(javaClass.simpleName)
        when (this) {
            Empty -> {}
            is Avatar -> {
                dest.writeString(avatarImage)
            }
            is Image -> {
                dest.writeString(url)
                dest.writeString(id)
            }
            is UnderReviewImage -> {
                dest.writeString(url)
                dest.writeString(id)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileImage> = MyProfileImageCreator()
    }
}
