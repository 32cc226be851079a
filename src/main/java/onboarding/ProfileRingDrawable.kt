/*
 * Draws a filled rectangle framed by a thin border, with optional rounded corners. Both paths are
 * rebuilt from the bounds in updatePaths whenever the bounds or the corner radius change. draw
 * paints the border first and the fill over it.
 */
package onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.contracts.TextDirections
import app.profile.VideoMath
import androidx.core.content.ContextCompat
import com.sellerex.id.R

class ProfileRingDrawable(context: Context) : Drawable() {

    /**
     * Zero or less means square corners.
     */
    private var cornerRadius = 0f
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(context, R.color.white)
    }
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(context, R.color.gray91)
    }
    val fillPath = Path()
    val borderPath = Path()

    /**
     * Does nothing when the radius is unchanged; otherwise rebuilds the paths for the current
     * bounds and redraws.
     */
    fun setCornerRadius(radius: Float) {
        if (cornerRadius != radius) {
            cornerRadius = radius
            updatePaths(bounds)
            invalidateSelf()
        }
    }

    fun updatePaths(bounds: Rect) {
        fillPath.reset()
        borderPath.reset()
        val fillBounds = RectF(bounds)
        // With rounded corners, the fill is inset by one dp on each side and its radius shrunk by
        // one dp to stay inside the border. For example, density 2 and radius 10 give a 2px inset
        // and a radius of 8. A radius at or below one dp falls back to a square fill.
        if (cornerRadius > 0) {
            fillBounds.inset(1f * TextDirections.density, 1f * TextDirections.density)
            val radius = (cornerRadius - 1f * TextDirections.density)
            if (radius > 0) {
                fillPath.addRoundRect(fillBounds, radius, radius, Path.Direction.CW)
            } else {
                fillPath.addRect(fillBounds, Path.Direction.CW)
            }
            borderPath.addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)
        } else {
            // With square corners, only the fill's bottom is raised by round(2 × density) px, so
            // the border shows as a bottom strip, for example 3px at density 1.5.
            fillBounds.bottom -= VideoMath.roundToInt(2 * TextDirections.density).toFloat()
            fillPath.addRect(fillBounds, Path.Direction.CW)
            borderPath.addRect(RectF(bounds), Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        // The border is drawn first so the fill covers all of it except the exposed edge.
        canvas.drawPath(borderPath, borderPaint)
        canvas.drawPath(fillPath, fillPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported opaque unless corners are rounded; alpha and color filter are ignored.
     */
    override fun getOpacity(): Int {
        return if (cornerRadius > 0) android.graphics.PixelFormat.TRANSLUCENT else android.graphics.PixelFormat.OPAQUE
    }

    /**
     * Keeps the paths in step with the new bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        updatePaths(bounds)
    }
}
