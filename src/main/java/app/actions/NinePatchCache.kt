/*
 * Draws a rounded shape in one color with an inner shadow into a small bitmap, caches it per
 * ShadowParams, and wraps it as a nine-patch drawable. createNinePatch sizes the bitmap from the
 * corner radius and offsets and draws it only when its key is missing. It then reads the bitmap
 * back from the cache, and all cache access here locks on the object.
 */
package app.actions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.NinePatchDrawable
import app.parcel.NinePatchFactory
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.roundToInt

object NinePatchCache {
    /**
     * Only added to and read here, always under this object's lock.
     */
    val cache = LinkedHashMap<ShadowParams, Bitmap>()
    fun createNinePatch(
        resResources: Resources,
        shapeColor: Int,
        dx: Float,
        dy: Float,
        radius: Float,
        cornerRadius: Float
    ): NinePatchDrawable? {
        // Each inset is the larger of the corner radius and the offset, so cornerRadius 8 and dx 2
        // give 8.
        val xInsets: Float = max(cornerRadius, dx)
        val yInsets: Float = max(cornerRadius, dy)

        // Two insets plus two more pixels, so insets of 8 give a width of 18.
        val ninePatchWidth = 2 * xInsets + 2 * 1
        val ninePatchHeight = 2 * yInsets + 2 * 1

        val shadowParams = ShadowParams(shapeColor, dx, dy, radius, cornerRadius)

        if (!synchronized(this) { cache.containsKey(shadowParams) }) {
            synchronized(this) {
                // The key is checked again inside the lock because another thread may add it
                // between the two blocks, which keeps one bitmap per key.
                if (!cache.containsKey(shadowParams)) {
                    val ninePatchBitmap: Bitmap = ninePatchWidth.roundToInt().let { roundedWidth ->
                        ninePatchHeight.roundToInt().let { roundedHeight ->
                            Bitmap.createBitmap(
                                roundedWidth,
                                roundedHeight,
                                Bitmap.Config.ARGB_8888
                            )
                        }
                    }

                    val shapePaint =
                        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = shapeColor }

                    val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    }

                    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.BLACK
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                        // Fixed alpha 0.1 times 255 is 25.5, rounded to 26, used for both the
                        // paint and the black shadow color.
                        alpha = shadowParams.alpha.times(255).roundToInt()
                        setShadowLayer(
                            shadowParams.radius,
                            shadowParams.dx,
                            shadowParams.dy,
                            Color.argb(
                                shadowParams.alpha.times(255).roundToInt(),
                                Color.red(Color.BLACK),
                                Color.green(Color.BLACK),
                                Color.blue(Color.BLACK)
                            )
                        )
                    }

                    // Everything outside the rounded rect: cleared first, then shadowed.
                    val shadowPath = Path().apply {
                        // Even-odd fill of the outer rect and the rounded rect covers only the
                        // region between them, the corners and a border.
                        fillType = Path.FillType.EVEN_ODD
                        addRect(
                            RectF(0f, 0f, ninePatchBitmap.width.toFloat(), ninePatchBitmap.height.toFloat())
                                .apply {
                                    // Negative insets grow the rect by 10 px on each side so the
                                    // shadowed region extends past the bitmap edges.
                                    inset(-10f, -10f)
                                },
                            Path.Direction.CW
                        )
                        addRoundRect(
                            RectF(
                                0f,
                                0f,
                                ninePatchBitmap.width.toFloat(),
                                ninePatchBitmap.height.toFloat()
                            ),
                            shadowParams.cornerRadius,
                            shadowParams.cornerRadius,
                            Path.Direction.CW
                        )
                    }

                    // Fill with the shape color, clear the corners, then draw with the shadow
                    // layer; SRC_ATOP keeps that drawing only where shape pixels remain, so the
                    // offset blur falls inside.
                    Canvas(ninePatchBitmap).apply {
                        drawPaint(shapePaint)
                        drawPath(shadowPath, erasePaint)
                        drawPath(shadowPath, shadowPaint)
                    }

                    cache[shadowParams] = ninePatchBitmap
                }
            }
        }

        val me = synchronized(this) { cache[shadowParams] }

        return me?.let {
            // Passes the rounded insets and the size minus the insets, for example 8, 8, 10 and 10
            // for an 18 by 18 bitmap.
            NinePatchFactory.create(
                resResources,
                it,
                xInsets.roundToInt(),
                yInsets.roundToInt(),
                ninePatchWidth.roundToInt() - xInsets.roundToInt(),
                ninePatchHeight.roundToInt() - yInsets.roundToInt()
            )
        }
    }
}
