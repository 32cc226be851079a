package androidx.recyclerview.widget

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.ProfileImage

/**
 * Reads a profile image written by [ProfileImage.writeToParcel]: the subclass name first, then
 * its field. An unknown name reads as [ProfileImage.Empty].
 */
internal class n0_2 : Parcelable.Creator<ProfileImage> {

    override fun createFromParcel(source: Parcel): ProfileImage = when (source.readString()) {
        ProfileImage.Avatar::class.java.simpleName -> ProfileImage.Avatar(source.readString()!!)
        ProfileImage.Image::class.java.simpleName -> ProfileImage.Image(source.readString()!!)
        else -> ProfileImage.Empty
    }

    override fun newArray(size: Int): Array<ProfileImage?> = arrayOfNulls(size)
}
