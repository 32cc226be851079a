/*
 * Image span that centers its drawable vertically: draw shifts the canvas so the drawable sits
 * midway in the line, and getSize sets the line metrics around the text's vertical middle so the
 * drawable fits.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val dr = drawable
        val bounds = dr.bounds
        val lineHeight = bottom - top
        val drawableHeight = bounds.height()
        // Center the drawable vertically within the line
        val pad = (lineHeight - drawableHeight) / 2
        // Example: top 0, bottom 40 and bounds 0..20 give pad 10 and translateY 40 - 20 - 10 = 10,
        // so the drawable spans 10..30.
        val translateY = bottom - bounds.bottom - pad
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        dr.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val drawable = getDrawable()
        val bounds = drawable.getBounds()
        if (fm != null) {
            val fm2 = paint.getFontMetricsInt()
            val halfHeight = drawable.getBounds().height() / 2
            val avg = (fm2.descent + fm2.ascent) / 2
            // top and bottom span the drawable's height around the midpoint of ascent and descent;
            // ascent and descent are clamped to lie inside both the font's values and that span.
            fm.top = avg - halfHeight
            fm.bottom = avg + halfHeight
            fm.ascent = Math.max(fm2.ascent, fm.top)
            fm.descent = Math.min(fm2.descent, fm.bottom)
        }
        // The width is the drawable's right bound, which equals its width when its bounds start at
        // 0.
        return bounds.right
    }
}
