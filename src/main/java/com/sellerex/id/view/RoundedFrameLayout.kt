/*
 * A frame layout that clips its children to a rounded rectangle. The radius comes from the
 * cornerRadius styleable attribute and defaults to 0. The clip path is rebuilt whenever the size
 * changes and is applied around child drawing in dispatchDraw. The layer type is set once from
 * backgroundLayerType.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sellerex.id.R
import app.ui.backgroundLayerType

public class RoundedFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius: Float
    private val clipPath = Path()
    private val bounds: RectF = RectF(0f, 0f, 0f, 0f)

    init {
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RoundedFrameLayout,
                defStyleAttr,
                0
        )
        // try/finally recycles the TypedArray even if reading the dimension throws.
        cornerRadius = try {
            attributes.getDimension(R.styleable.RoundedFrameLayout_cornerRadius, 0f)
        } finally {
            attributes.recycle()
        }

        setLayerType(backgroundLayerType, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        // Restoring to the saved count removes the clip before the parent continues drawing.
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            clipPath.reset()
            // Left and top stay 0, so the rectangle always covers the whole view.
            bounds.right = w.toFloat()
            bounds.bottom = h.toFloat()
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }
}
