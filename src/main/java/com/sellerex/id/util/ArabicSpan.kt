package com.sellerex.id.util

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Marks a run of Arabic text. Arabic letters join to their neighbours, so any letter spacing the
 * text view applies is taken away inside the run.
 */
class ArabicSpan : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = 0f
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = 0f
    }
}
