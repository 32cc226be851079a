/*
 * A container that shows its first child turned a quarter turn. It measures the child with the
 * width and height specs swapped, reports the swapped size, and centres the child at its unrotated
 * size. While drawing, it rotates the canvas 270° around the centre, or 90° for right-to-left
 * layouts. Any other children are never laid out.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat

internal class RotatedLayout(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : ViewGroup(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        val isRightToLeft = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val angle = if (isRightToLeft) 90f else 270f
        val px = width.toFloat() / 2f
        val py = height.toFloat() / 2f
        canvas.rotate(angle, px, py)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        val firstChild = getChildAt(0) ?: return

        // For example, a 200x50 child in a 50x200 layout gets left -75, top 75, right 125 and
        // bottom 125. Rotating about (25, 100) then makes it fill the view.
        val left = (width - firstChild.measuredWidth) / 2
        val top = (height - firstChild.measuredHeight) / 2
        val right = left + firstChild.measuredWidth
        val bottom = top + firstChild.measuredHeight
        firstChild.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val firstChild = getChildAt(0)

        if (firstChild != null) {
            // The height spec becomes the child's width limit and the width spec its height limit.
            measureChild(firstChild, heightMeasureSpec, widthMeasureSpec)
            val finalWith = resolveSize(firstChild.measuredHeight, widthMeasureSpec)
            val finalHeight = resolveSize(firstChild.measuredWidth, heightMeasureSpec)
            setMeasuredDimension(finalWith, finalHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
