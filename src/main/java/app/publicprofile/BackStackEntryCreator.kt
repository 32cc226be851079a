/*
 * Rebuilds a PublicProfileFragment.BackStackEntry from a Parcel for Android's Parcelable
 * mechanism, and allocates arrays of nullable entries.
 */
package app.publicprofile

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.publicprofile.PublicProfileFragment

class BackStackEntryCreator : Parcelable.Creator<PublicProfileFragment.BackStackEntry> {

    override fun createFromParcel(parcel: Parcel): PublicProfileFragment.BackStackEntry {
        // Reads string, account, string, image, relationship status, int flag, string, int flag,
        // which must mirror the write order; a missing image becomes ProfileImage.Empty and each
        // int flag is true when non-zero.
        return PublicProfileFragment.BackStackEntry(parcel.readString(), parcel.readParcelable<IdSocialAccount>(IdSocialAccount::class.java.classLoader), parcel.readString(), parcel.readParcelable<ProfileImage>(ProfileImage::class.java.classLoader) ?: ProfileImage.Empty, parcel.readParcelable(IdRelationshipStatus::class.java.classLoader), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
    }

    override fun newArray(count: Int) = arrayOfNulls<PublicProfileFragment.BackStackEntry?>(count)

}
