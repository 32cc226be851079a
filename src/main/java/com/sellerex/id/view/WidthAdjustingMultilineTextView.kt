/*
 * Text view that, under a bounded width with wrapped text, shrinks its text size 1 px at a time
 * and remeasures, stopping at 10 × density. It keeps shrinking while the line count exceeds
 * TextViewCompat's max lines or while r2_2.a holds for the layout. When the width is unspecified
 * or the text fits on one line, the size captured as originalTextSize is restored instead. setText
 * also restores that size before setting new text, so each text starts at full size. Under an
 * AT_MOST width, a final measure narrows the width.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.r2_2
import app.contracts.TextDirections.density
import kotlin.math.ceil

/**
 * see [WidthAdjustingMultilineButton].
 */
class WidthAdjustingMultilineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var originalTextSize: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val mode = MeasureSpec.getMode(widthMeasureSpec)

        if (mode != MeasureSpec.UNSPECIFIED && lineCount > 1) {
            val minTextSizePx = 10 * density
            // Unlike the floor, the step is not scaled by density: at density 2, a 32 px size can
            // drop by at most 12 steps, to 20 px.
            val stepSizePx = 1f

            var textSize = getTextSize()

            // Shrinking continues while lineCount is above TextViewCompat.getMaxLines for this view,
            // or while r2_2.a holds for the layout.
            while(textSize > minTextSizePx &&
                  (lineCount > TextViewCompat.getMaxLines(this@WidthAdjustingMultilineTextView) || layout.let { it != null && r2_2.a(it) })) {

                textSize -= stepSizePx

                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Remeasuring updates lineCount and layout for the next loop check.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            originalTextSize?.also {
                if (getTextSize() != it) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }

        if (mode == MeasureSpec.AT_MOST && lineCount > 1 && layout != null) {
            // The new width limit is the value of r2_2.b for the layout, rounded up, plus the left
            // and right compound padding.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                            ceil(r2_2.b(layout!!)).toInt() + compoundPaddingLeft + compoundPaddingRight,
                            MeasureSpec.AT_MOST
                    ),
                    heightMeasureSpec
            )
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (originalTextSize == null) {
            originalTextSize = getTextSize()
        }

        // reset the text size to the original one before setting the text
        originalTextSize?.also {
            val textSize = getTextSize()
            if (textSize != it) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }

        super.setText(text, type)
    }

}
