package app.friends3

import androidx.appcompat.app.b_2

object ProfileCopyFunction : b_2<ProfileSource>(){
    override fun invoke(oldS: ProfileSource?): ProfileSource? {
        return oldS?.run {
            // Keeps the resolved profile without its under-review image; a null source stays
            // null.
            withLocalProfile(resolveProfile().copy(underReviewImageURL = null, underReviewImageId = null))
        }
    }
}
