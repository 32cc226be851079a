/*
 * Replaces a run of text with up to three drawing passes on the same paint: an optional blurred
 * and offset shadow, an optional stroked outline, and then the normal fill on top. The reported
 * width adds half the outline on each side, and every pass is shifted right by that half so the
 * strokes fit.
 */
package com.sellerex.id.view

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class ShadowSpan(width: Float, blurRadius: Float, val shadowDx: Float, val shadowDy: Float, val outlineColor: Int, val shadowColor: Int) : ReplacementSpan() {
    private val hasOutline = width > 0f
    /**
     * Doubling the width accounts for a stroke being centered on the glyph edge, so only half of
     * it lies outside the glyph. For example, a width of 1.5 gives outlineWidth 3 and halfOutline
     * ceil(1.5) = 2.
     */
    private val outlineWidth = if (hasOutline) width * 2.0f else 0f
    private val halfOutline = ceil(outlineWidth * 0.5f).toInt()
    /**
     * A shadow is drawn only when the blur or an offset is positive. Negative offsets alone do not
     * turn it on.
     */
    private val hasShadow = blurRadius > 0f || shadowDx > 0f || shadowDy > 0f
    private val blurFilter = if (blurRadius > 0f) BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) else null

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val hasShadow = hasShadow
        val outlineWidth = outlineWidth
        val halfOutline = halfOutline

        if (hasShadow) {
            // The shadow uses the outline's stroke width, so its shape matches the outlined text.
            paint.maskFilter = blurFilter
            paint.color = shadowColor
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = outlineWidth
            canvas.drawText(text, start, end, x + halfOutline + shadowDx, y.toFloat() + shadowDy, paint)
            // Clearing the mask filter keeps the outline and fill passes unblurred.
            paint.maskFilter = null
        }
        if (hasOutline) {
            paint.color = outlineColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            canvas.drawText(text, start, end, x + halfOutline, y.toFloat(), paint)
        }
        // The fill pass restores the incoming text color. It always uses FILL style, whatever
        // style the paint had before.
        paint.color = oldColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x + halfOutline, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        // Copies top, bottom, descent and leading from the paint, so the span's line metrics
        // follow the paint's font.
        if (fmi != null && paint.fontMetricsInt != null) {
            fmi.bottom = paint.fontMetricsInt.bottom
            fmi.top = paint.fontMetricsInt.top
            fmi.descent = paint.fontMetricsInt.descent
            fmi.leading = paint.fontMetricsInt.leading
        }
        val size = paint.measureText(text, start, end).toInt()
        // For example, text that measures 40 with a halfOutline of 2 reports a width of 44.
        return halfOutline * 2 + size
    }
}
