/*
 * Cuts the atlas cell at iconIndex out of a loaded drawable, using fixed arguments 10, 90 and 90.
 * It then hands the cell and the avatar background's start and end colors to writeBitmapBuffer,
 * which reports through onResult.
 */
package app.ui

import android.graphics.drawable.Drawable
import app.assets.AssetLocation

class AvatarSpriteCallback(
    private val iconIndex: Int,
    private val onResult: (ByteArray?, Int, Int, Int) -> Unit,
    private val cropBounds: Avatar,
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val showBorder = cropAtlasCell(
            drawable,
            iconIndex,
            10,
            90,
            90,
        )
        if (showBorder != null) {
            writeBitmapBuffer(
                showBorder,
                cropBounds.background.startColor,
                cropBounds.background.endColor,
                onResult,
            )
        } else {
            // When no cell could be cut, the caller still gets a result: null bytes and three
            // zeros.
            onResult(null, 0, 0, 0)
        }
    }
}
