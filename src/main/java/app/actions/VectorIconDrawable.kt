/*
 * Renders a set of vector paths, each with its own paint, scaled to fill the bounds. Drawing goes
 * through a bitmap that is cropped to the scaled paths. These bitmaps are shared through a static
 * weak cache keyed by name and pixel size, so drawables with the same name and size reuse one
 * rendering. onBoundsChange must run before draw, because it rebuilds the scaled paths that the
 * bitmap is drawn from. Tinting is done with an SRC_IN color filter on the drawing paint, and the
 * filter can follow a ColorStateList through state changes.
 */
package app.actions

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class VectorIconDrawable(
    val name: String,
    val width: Float,
    val height: Float,
    vararg paths: Pair<Path, Paint>,
) : Drawable() {

    private var tint: Int? = null
    private var tintList: ColorStateList? = null
    /**
     * Each entry keeps the source path, a separate copy that onBoundsChange rewrites with the
     * scaling matrix, and the paint used for that path.
     */
    private val paths: ArrayList<ShadowPath> = paths.mapTo(ArrayList(paths.size)) { pair ->
        ShadowPath(pair.first, Path(pair.first), pair.second)
    }
    private val matrix = Matrix()
    private val paint = Paint()
    /**
     * Bitmap this instance last used, reused for as long as the bounds size stays the same.
     */
    private var cachedBitmap: CacheValue? = null


    /**
     * SRC_IN replaces each pixel's color with the tint while keeping its alpha; null removes the
     * filter. Nothing happens when the tint is unchanged.
     */
    fun setTint(tint: Int?) {
        if (tint != this.tint) {
            this.tint = tint

            colorFilter = if (tint != null) {
                PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            } else null
        }
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        // Empty or inverted bounds draw nothing and add no cache entry.
        if (width <= 0 || height <= 0) {
            return
        }

        var value = cachedBitmap
        // On a size change the shared cache is checked by name and size, so the cache never tells
        // apart two drawables that share a name but have different paths.
        if (value == null || value.boundsWidth != width || value.boundsHeight != height) {
            val key = CacheKey(name, width, height)
            val reference = bitmapCache[key]
            value = reference?.get()

            // Cache miss, or the entry was collected: the scaled paths are rendered into a bitmap
            // just large enough to hold them.
            if (value == null) {
                var bounds: RectF? = null
                var inset = 0f

                // Merges each path's bounds into bounds and records the widest half stroke width,
                // because a stroke reaches half its width outside the path.
                fun adjustBounds(path: Path, paint: Paint) {
                    val tempBounds = RectF()

                    path.computeBounds(tempBounds, false)

                    if (paint.style != Paint.Style.FILL) {
                        inset = max(inset, paint.strokeWidth * 0.5f)
                    }

                    bounds?.let {
                        it.left = min(it.left, tempBounds.left)
                        it.top = min(it.top, tempBounds.top)
                        it.right = max(it.right, tempBounds.right)
                        it.bottom = max(it.bottom, tempBounds.bottom)
                    } ?: RectF(tempBounds).also { bounds = it }
                }

                for ((_, path, paint) in paths) {
                    adjustBounds(path, paint)
                }

                // Grows the merged box by that half stroke width; for example, a stroke width of 4
                // adds 2 pixels on each side.
                bounds?.inset(-inset, -inset)

                // The origin is rounded down to whole pixels. With no paths, the bitmap falls back
                // to the bounds size at 0,0.
                val left = floor(bounds?.left ?: 0f)
                val top = floor(bounds?.top ?: 0f)
                // For example, path bounds with left 1.3 and right 10.2 give ceil(10.2) -
                // floor(1.3) = 11 - 1 = 10 pixels of width.
                val cacheWidth = bounds?.let { ceil(it.right) - floor(it.left) }?.toInt() ?: width
                val cacheHeight = bounds?.let { ceil(it.bottom) - floor(it.top) }?.toInt() ?: height

                val bitmap = Bitmap.createBitmap(cacheWidth, cacheHeight, Bitmap.Config.ARGB_8888)

                val bitmapCanvas = Canvas(bitmap)
                // Shifts the drawing so that the paths' top-left corner lands at the bitmap
                // origin.
                bitmapCanvas.translate(-left, -top)

                for ((_, path, paint) in paths) {
                    bitmapCanvas.drawPath(path, paint)
                }

                // The bounds size is stored with the bitmap so the reuse check above can compare
                // against it.
                value = CacheValue(bitmap, left, top, width, height)

                // Held weakly, so the bitmap can be reclaimed once no drawable keeps it in
                // cachedBitmap.
                bitmapCache[key] = WeakReference(value)
            }

            cachedBitmap = value
        }

        // The stored offset puts the cropped bitmap back where the paths sat relative to the
        // bounds origin.
        canvas.drawBitmap(value.bitmap, bounds.left + value.left, bounds.top + value.top, paint)
    }

    override fun getAlpha(): Int = paint.alpha

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getColorFilter(): ColorFilter? = paint.colorFilter

    override fun getIntrinsicHeight(): Int = height.roundToInt()

    override fun getIntrinsicWidth(): Int = width.roundToInt()

    override fun isStateful(): Boolean = tintList?.isStateful ?: false

    /**
     * Maps the intrinsic width and height onto the new size with FILL, which stretches without
     * keeping the aspect ratio. Each working path is rewritten from its untouched original, so
     * repeated resizes do not add up. The result stays at origin 0,0, and draw adds bounds.left
     * and bounds.top.
     */
    override fun onBoundsChange(bounds: Rect) {
        val matrix = matrix

        val boundsSrc = RectF(0f, 0f, width, height)
        val boundsDst = RectF(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
        matrix.setRectToRect(boundsSrc, boundsDst, Matrix.ScaleToFit.FILL)

        for ((originalPath, path) in paths) {
            originalPath.transform(matrix, path)
        }
    }

    /**
     * Picks the tint for the new state from tintList and returns true only if the tint changed.
     * With no tintList, the tint is cleared.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val tint = tint
        val tintList = tintList
        setTint(tintList?.getColorForState(state, tintList.defaultColor))

        return this.tint != tint
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tintList: ColorStateList?) {
        if (this.tintList != tintList) {
            this.tintList = tintList
            // Resolves a color right away from the drawable's current state.
            setTint(tintList?.getColorForState(state, tintList.defaultColor))
        }
    }


    companion object {

        /**
         * Process-wide cache shared by all instances, keyed by name and pixel size and holding
         * weak references to the rendered bitmaps.
         */
        private val bitmapCache = HashMap<CacheKey, WeakReference<CacheValue>>()
    }
}
