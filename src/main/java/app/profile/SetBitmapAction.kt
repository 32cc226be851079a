/*
 * Stores the given Bitmap, or null, as the ImageQuadRenderer's pendingBitmap.
 */
package app.profile

import android.graphics.Bitmap

internal object SetBitmapAction : (Any?, Any?) -> Unit {
    override fun invoke(renderer: Any?, image: Any?) {
        (renderer as ImageQuadRenderer).pendingBitmap = (image as Bitmap?)
    }
}
