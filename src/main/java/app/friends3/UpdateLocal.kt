/*
 * Applies user edits to a profile source as its local profile layer. A null constructor field
 * means that field is left unchanged, and the base is whatever resolveProfile returns.
 */
package app.friends3

import androidx.appcompat.app.b_2

import com.sellerex.id.model.IdProfile

/**
 * Every field defaults to null. For example, UpdateLocal(name = "x") changes only the name and
 * keeps the images, offline status and request blocking. Because null means keep, these edits can
 * never set a field back to null.
 */
data class UpdateLocal(
        val name: String? = null,
        val avatarImage: String? = null,
        val imageUrl: String? = null,
        val imageId: String? = null,
        val underReviewImageUrl: String? = null,
        val underReviewImageId: String? = null,
        val forcedOfflineStatus: Boolean? = null,
        val blockIncomingFriendRequests: Boolean? = null
) : b_2<ProfileSource>() {

    override fun invoke(t: ProfileSource?): ProfileSource? {
        if (t == null) {
            return null
        }

        val self: IdProfile = t.resolveProfile()

        // Edits are layered on the resolved profile as the local profile; a null source stays null.
        return t.withLocalProfile(self.copy(
                name = name ?: self.name,
                avatarImage = avatarImage ?: self.avatarImage,
                imageURL = imageUrl ?: self.imageURL,
                imageId = imageId ?: self.imageId,
                underReviewImageURL = underReviewImageUrl ?: self.underReviewImageURL,
                underReviewImageId = underReviewImageId ?: self.underReviewImageId,
                forcedOfflineStatus = forcedOfflineStatus ?: self.forcedOfflineStatus,
                blockIncomingFriendRequests = blockIncomingFriendRequests ?: self.blockIncomingFriendRequests
        ))
    }
}
