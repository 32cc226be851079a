/*
 * Rebuilds a public profile from a parcel, reading fields in a fixed order that must match the
 * write order: string, social account, string, image, string.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage

class PublicProfileCreator : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        // A null profile image read from the parcel becomes ProfileImage.Empty.
        return PresentationInfo.PublicProfile(
            parcel.readString(),
            parcel.readParcelable<IdSocialAccount>(IdSocialAccount::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable<ProfileImage>(ProfileImage::class.java.classLoader) ?: ProfileImage.Empty,
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<out Any?> = arrayOfNulls<PresentationInfo.PublicProfile>(size)
}
