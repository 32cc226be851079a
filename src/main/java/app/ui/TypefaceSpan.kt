/*
 * Span that applies a fixed typeface to both drawing and measuring, so the text is measured with
 * the same font it is drawn in.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    val typeface: Typeface
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    // Fakes the bold/italic styles of the current paint that the typeface lacks
    fun applyTypeface(paint: Paint) {
        val current = paint.getTypeface()
        val style =
            if (current == null) {
                0
            } else {
                current.getStyle()
            }
        val needed = typeface.getStyle()
        // These are the style bits set on the paint's current typeface but absent from the new
        // one; for example, current 3 (bold italic) and new 1 (bold) leave 2, so only the skew is
        // applied.
        val missing = style and needed.inv()
        if ((missing and 1) != 0) {
            paint.setFakeBoldText(true)
        }
        if ((missing and 2) != 0) {
            paint.setTextSkewX(-0.25f)
        }
        paint.setTypeface(typeface)
    }
}
