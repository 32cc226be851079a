/*
 * Draws a translucent rounded rectangle as the landing shadow, using the same 34x110 proportions
 * as the icon so it sits beneath the image's resting spot.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sellerex.id.R

public class ProgressBarIconShadow : View {
    private val paint: Paint = Paint().apply { color = ContextCompat.getColor(context, R.color.blackTranslucent88) }
    private val bounds: RectF = RectF()

    public constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // At 34x110 px: radius 8, bottom at 15 + 55 = 70 and top at 50, spanning the full width.
        val cornerRadius = width * 8f / 34f
        val shadowContentHeight = height * 30f / 110f
        val shadowHeight = height * 20f / 110f
        bounds.left = 0f
        bounds.bottom = shadowContentHeight / 2 + height / 2
        bounds.right = bounds.left + width
        bounds.top = bounds.bottom - shadowHeight
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }
}
