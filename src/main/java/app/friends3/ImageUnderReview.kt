/*
 * ImageState variant shaped like ImageOk; data-class equality and toString still tell the two
 * apart.
 */
package app.friends3

data class ImageUnderReview(override val imageId: String, override val imageUrl: String) : ImageState(), ImageResult {

    override fun toString(): String {
        return "UnderReview(imageId=$imageId, imageUrl=$imageUrl)"
    }
}
