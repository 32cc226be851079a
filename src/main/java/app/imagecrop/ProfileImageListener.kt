/*
 * Receives the uploaded profile image once the upload returns a result.
 */
package app.imagecrop

interface ProfileImageListener {
    fun onImageReady(image: ProfileImage2)
}
