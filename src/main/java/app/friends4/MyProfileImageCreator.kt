/*
 * Rebuilds a MyProfileImage from a Parcel. A leading type string, the simple class name of the
 * variant, selects which variant to build and how many further strings to read.
 */
package app.friends4

import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import com.sellerex.id.model.MyProfileImage

class MyProfileImageCreator : Parcelable.Creator<MyProfileImage> {
    override fun createFromParcel(parcel: Parcel): MyProfileImage {
        val type = parcel.readString()
        when (type) {
            MyProfileImage.Empty::class.java.simpleName -> return MyProfileImage.Empty
            MyProfileImage.Avatar::class.java.simpleName -> {
                // readString()!! throws NullPointerException if the parcel holds null where a URL
                // is expected.
                val avatarUrl: String = parcel.readString()!!
                return MyProfileImage.Avatar(avatarUrl)
            }
            MyProfileImage.Image::class.java.simpleName -> {
                val url: String = parcel.readString()!!
                // Both image variants read the URL first, then the moderation status, and the
                // writing side must keep that order.
                val moderationStatus: String = parcel.readString()!!
                return MyProfileImage.Image(url, moderationStatus)
            }
            MyProfileImage.UnderReviewImage::class.java.simpleName -> {
                val url: String = parcel.readString()!!
                val moderationStatus: String = parcel.readString()!!
                return MyProfileImage.UnderReviewImage(url, moderationStatus)
            }
        }
        // Reached when the tag is null or matches none of the four simple class names.
        throw ParcelFormatException("Could not create IdMyImage from type $type")
    }

    override fun newArray(size: Int): Array<MyProfileImage?> = arrayOfNulls(size)
}
