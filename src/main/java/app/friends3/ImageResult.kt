/*
 * Id-and-URL view implemented by ImageOk and ImageUnderReview.
 */
package app.friends3

interface ImageResult {
    val imageId: String
    val imageUrl: String
}
