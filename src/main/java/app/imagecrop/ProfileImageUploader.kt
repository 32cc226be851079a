/*
 * Contract for showing a bitmap's upload; ProfileImagePicker implements it.
 */
package app.imagecrop

import android.graphics.Bitmap

interface ProfileImageUploader {
    fun showUploading(bitmap: Bitmap)
}
