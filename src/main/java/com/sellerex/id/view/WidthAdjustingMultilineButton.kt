package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.R.attr
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.r2_2
import app.contracts.TextDirections.density
import kotlin.math.ceil

/**
 * Button that reduces the font size of its text step by step so that the text
 * tries to fit into a single line, down to a minimum size.
 * When measured with an at-most width, the width is narrowed to the laid out text.
 */
internal class WidthAdjustingMultilineButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = attr.buttonStyle) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Records the size from the first setTextSize call, or the size before the first shrink. Later calls from the shrink loop do not
     * replace it, and setText restores it so new text starts at full size.
     */
    private var originalTextSize: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val mode = MeasureSpec.getMode(widthMeasureSpec)

        // Only text already on more than one line is shrunk. An UNSPECIFIED width never shrinks
        // it.
        if (mode != MeasureSpec.UNSPECIFIED && lineCount > 1) {
            // The size drops 1dp per pass, and only while it is above 10dp. At density 2, 32px
            // text falls 2px at a time, to 20px at the lowest.
            val minTextSizePx = 10 * density
            val stepSizePx = 1 * density

            var textSize = getTextSize()
            if (originalTextSize == null) {
                originalTextSize = textSize
            }

            while(textSize > minTextSizePx && lineCount > 1 && layout.let { it != null && r2_2.a(it) }) {
                textSize -= stepSizePx
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                // Re-measuring updates lineCount and layout for the new size before the loop tests
                // them again.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }

        // An AT_MOST width is narrowed to r2_2.b of the layout, rounded up, plus compound padding.
        if (mode == MeasureSpec.AT_MOST && lineCount > 1 && layout != null) {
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
        super.setText(text, type)

        // restore the original text size
        originalTextSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)

        if (originalTextSize == null) {
            originalTextSize = getTextSize()
        }
    }

}
