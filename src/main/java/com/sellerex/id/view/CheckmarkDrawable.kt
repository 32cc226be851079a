/*
 * Draws a checkmark as a stroked path of two segments that can be revealed step by step. Its color
 * comes from a color state list that follows the drawable's state. setProgress rebuilds the path:
 * the first 32% of progress draws the short stroke and the rest draws the long stroke. The painted
 * alpha is the product of the state color's own alpha, the value from setAlpha and maxAlpha.
 * updateColor combines them, and it must run again after any of them changes before the change
 * shows.
 */
package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.contracts.TextDirections
import app.dialogs2.PaintFactory
import app.drawable.addInterpolatedLine
import com.sellerex.id.R
import kotlin.math.roundToInt

class CheckmarkDrawable(context: Context) : Drawable() {
    private val colorStates: ColorStateList
    private val paint: Paint
    private val points: Array<PointF>
    private val path: Path

    private var color: Int
    private var alpha: Int
    internal var maxAlpha: Int
    internal var visible: Boolean
    internal var animator: ValueAnimator? = null

    init {
        // Falls back to opaque black when the color resource resolves to null.
        colorStates = ContextCompat.getColorStateList(context, R.color.black_disableable) ?: ColorStateList.valueOf(Color.BLACK)
        paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
            // The stroke width and every point are multiplied by TextDirections.density, so the
            // shape keeps the same proportions at any density.
            strokeWidth = 3f * TextDirections.density
            color = colorStates.defaultColor
        }

        // The three vertices are the start of the short stroke, the corner and the end of the long
        // stroke. Before scaling, all of them lie inside the 38-by-38 intrinsic size.
        points = arrayOf(
                PointF(10f * TextDirections.density, 19.122305f * TextDirections.density),
                PointF(16.517258f * TextDirections.density, 25.639563f * TextDirections.density),
                PointF(29.350254f * TextDirections.density, 13.0f * TextDirections.density)
        )

        // The path starts out as the complete checkmark, so the drawable shows it fully until
        // setProgress is first called.
        path = Path().apply {
            val firstPoint = points[0]
            moveTo(firstPoint.x, firstPoint.y)
            val secondPoint = points[1]
            lineTo(secondPoint.x, secondPoint.y)
            val thirdPoint = points[2]
            lineTo(thirdPoint.x, thirdPoint.y)
        }

        color = colorStates.defaultColor
        alpha = 255
        maxAlpha = 255
        visible = true
    }

    fun updateColor() {
        // Integer math keeps the result between 0 and 255. For example, a color alpha of 255, an
        // alpha of 128 and a maxAlpha of 255 give 255*128*255/65025 = 128.
        val perfectAlpha = Color.alpha(color) * alpha * maxAlpha / (255 * 255)
        paint.color = ColorUtils.setAlphaComponent(color, perfectAlpha)
    }

    fun setProgress(progress: Float) {
        // Each phase fraction is clamped to the range 0 to 1. For example, progress 0.16 gives a
        // first phase of 0.5 and a second phase of 0. Progress 0.66 gives a first phase of 1 and a
        // second phase of 0.34/0.68 = 0.5.
        var firstPhaseProgress = progress /  0.32f
        if (firstPhaseProgress < 0.0f) {
            firstPhaseProgress = 0.0f
        } else if (firstPhaseProgress > 1.0f) {
            firstPhaseProgress = 1.0f
        }
        var secondPhaseProgress = (progress - 0.32f) / 0.68f
        if (secondPhaseProgress < 0.0f) {
            secondPhaseProgress = 0.0f
        } else if (secondPhaseProgress > 1.0f) {
            secondPhaseProgress = 1.0f
        }
        path.apply {
            // rewind clears the previous segments but keeps the path's internal storage for reuse.
            rewind()
            val point = points[0]
            moveTo(point.x, point.y)
            path.addInterpolatedLine(points[0], points[1], firstPhaseProgress)
            // The long stroke is added only once progress passes 0.32, which is when the short
            // stroke is complete.
            if (secondPhaseProgress > 0.0f) {
                path.addInterpolatedLine(points[1], points[2], secondPhaseProgress)
            }
        }
    }

    /**
     * Recoloring and invalidation are skipped when the alpha has not changed.
     */
    override fun setAlpha(alpha: Int) {
        if (this.alpha != alpha) {
            this.alpha = alpha
            updateColor()
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter goes straight onto the paint and takes effect on the next draw. No
        // invalidation is requested here.
        paint.colorFilter = colorFilter
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int {
        // The result is translucent because the stroke covers only part of the bounds and may
        // carry partial alpha.
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return (38 * TextDirections.density).roundToInt()
    }

    override fun getIntrinsicHeight(): Int {
        return (38 * TextDirections.density).roundToInt()
    }

    /**
     * Returning true makes the framework deliver state changes to onStateChange.
     */
    override fun isStateful(): Boolean {
        return true
    }

    /**
     * Resolves the color for the new state and returns true only when it differs from the current
     * color. updateColor then reapplies both alpha factors to the new color.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val newColor = colorStates.getColorForState(state, colorStates.defaultColor)
        var changed = false
        if (color != newColor) {
            changed = true
            color = newColor
            updateColor()
        }
        return changed
    }

    override fun getAlpha(): Int {
        return alpha
    }

    override fun getColorFilter(): ColorFilter? {
        return paint.colorFilter
    }
}
