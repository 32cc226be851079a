/*
 * Result of a finished profile image upload: bitmap, server image id, URL and review flag.
 */
package app.imagecrop

import android.graphics.Bitmap

data class ProfileImage2(val bitmap: Bitmap, val imageId: String, val imageUrl: String, val underReview: Boolean) {
    override fun toString(): String =
        "ProfileImage(bitmap=$bitmap, imageId=$imageId, imageUrl=$imageUrl, underReview=$underReview)"
}
