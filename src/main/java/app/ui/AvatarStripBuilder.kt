/*
 * Collects avatar drawables as they arrive, one slot per index, and once every flag in loaded is
 * true renders them into one horizontal strip bitmap handed to onComplete. Each call stores param2
 * at slot param1 and marks that slot loaded, so drawables and loaded are expected to have the same
 * length. Avatars are square, overlap by a fixed step, and are each set apart from the previous
 * one by a transparent ring.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.contracts.TextDirections
import kotlin.math.ceil

class AvatarStripBuilder(
    val drawables: Array<Drawable?>,
    val loaded: BooleanArray,
    val onComplete: (Drawable) -> Unit,
    val resources: Resources
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(param1: Any?, param2: Any?) {
        // param1 is the slot index and param2 the drawable, which may be null and then leaves that
        // slot blank in the strip.
        val index = (param1 as Number).toInt()
        val result = param2 as Drawable?
        drawables[index] = result
        loaded[index] = true
        var allLoaded = true
        for (loadedIndex in loaded) {
            if (!loadedIndex) {
                allLoaded = false
                break
            }
        }

        if (allLoaded) {

            val count = drawables.size
            // size is the density rounded up, e.g. 2.5 gives 3, so the strip is 54 pixels high
            // with a 3-pixel border, and each avatar after the first adds 54 - 9 = 45 pixels: 3
            // avatars give 54 + 2 * 45 = 144.
            val size = ceil(1 * TextDirections.density).toInt()

            val stripHeight = size * 18
            val borderPx = size * 1
            val stripWidth = stripHeight + 0 + (count - 1) * (stripHeight - (size * 3))

            val strip = Bitmap.createBitmap(stripWidth, stripHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(strip)
            val borderPaint = Paint()
            borderPaint.isAntiAlias = true
            borderPaint.color = Color.TRANSPARENT
            borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            // Each avatar overlaps the previous one; a cleared circle leaves a gap around it
            for (i in 0 until count) {
                val x = (stripHeight - (size * 3)) * i

                with(canvas) {
                    // The clear has to come before the draw: it erases the previous avatar's edge
                    // under a circle widened by borderPx, and the current avatar is then painted
                    // over it.
                    drawCircle(
                        x + stripHeight / 2f,
                        stripHeight / 2f,
                        stripHeight / 2f + borderPx,
                        borderPaint)
                    drawables[i]?.setBounds(x, 0, x + stripHeight, stripHeight)
                    drawables[i]?.draw(canvas)
                }
            }

            onComplete(BitmapDrawable(resources, strip))
        }
    }
}
