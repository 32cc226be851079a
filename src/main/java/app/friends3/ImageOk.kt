/*
 * ImageState variant that also exposes ImageResult's id and URL; toString prints them under the
 * label Ok.
 */
package app.friends3

data class ImageOk(override val imageId: String, override val imageUrl: String) : ImageState(), ImageResult {

    override fun toString(): String {
        return "Ok(imageId=$imageId, imageUrl=$imageUrl)"
    }
}
