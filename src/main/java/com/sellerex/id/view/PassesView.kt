/*
 * Lays out a centered horizontal row of square images, as many as `count` asks for but no more
 * than fit in the padded width. Each image loads the one named by `srcKey`. Changes to count,
 * spacing and size all go through updateChildren, which adds or removes trailing ImageViews and
 * resets margins so that only inner edges get spacing. Before the view has a size, the computed
 * capacity is 0, so images appear only once onSizeChanged runs.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.assets.loadImageByKey
import app.ui.marginLayoutParams

class PassesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only ImageView children are managed; any other children are skipped.
     */
    private val imageViews get() = (0 until childCount).mapNotNull { getChildAt(it) }.filterIsInstance<ImageView>()

    var count: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateChildren()
            }
        }

    var spacing: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateChildren()
            }
        }

    var srcKey: String? = null
        set(value) {
            if (field != value) {
                field = value
                // Setting null leaves the images already loaded as they are.
                value?.let {
                    // update images
                    imageViews.forEach {
                        it.loadImageByKey(value, true)
                    }
                }
            }
        }

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    private fun updateChildren() {
        val imageHeight = height - paddingTop - paddingBottom
        val imageWidth = width - paddingLeft - paddingRight
        // n squares of side h with gap s need n*h + (n-1)*s of width, so n ≤ (w + s) / (h + s).
        // Example: w 100, h 20, s 10 fits 110 / 30 = 3.
        val maxCount = if (imageHeight > 0 && imageWidth > 0) {
            (imageWidth + spacing) / (imageHeight + spacing)
        } else {
            0
        }

        val newCount = count.coerceAtMost(maxCount)
        val views = imageViews
        when {
            views.size < newCount -> {
                // add children
                views.forEachIndexed { index, it ->
                    it.setMargins(isFirst = index == 0, isLast = false)
                }

                for (i in views.size until newCount) {
                    val imageView = ImageView(context)
                    // Each image is a square whose side is the padded height.
                    imageView.layoutParams = LayoutParams(imageHeight, imageHeight)
                    imageView.setMargins(isFirst = i == 0, isLast = i == newCount - 1)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    this@PassesView.addView(imageView)
                    srcKey?.let {
                        // set image
                        imageView.loadImageByKey(it, true)
                    }
                }

                // Measures with the current measured size as exact specs and lays out at the
                // current bounds, so added children are sized and placed immediately.
                measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )
                layout(left, top, right, bottom)
            }
            views.size > newCount -> {
                // remove children
                views.drop(newCount).forEach {
                    this@PassesView.removeView(it)
                }

                views.take(newCount).forEachIndexed { index, it ->
                    it.setMargins(isFirst = index == 0, isLast = index == newCount - 1)
                }
            }
            else -> {
                views.forEachIndexed { index, it ->
                    it.setMargins(isFirst = index == 0, isLast = index == newCount - 1)
                }
            }
        }
    }

    private fun ImageView.setMargins(isFirst: Boolean, isLast: Boolean) {
        val params = this.marginLayoutParams ?: return
        // Half the spacing on each inner side gives neighbours a gap of about `spacing`, while the
        // outer edges of the first and last images get none. Views for which marginLayoutParams
        // yields null are left unchanged.
        params.leftMargin = if (isFirst) 0 else spacing / 2
        params.rightMargin = if (isLast) 0 else spacing / 2
        // Reassigning the params makes the view request layout with the new margins.
        layoutParams = params
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Recomputes how many images fit at the new size and adjusts the children.
        updateChildren()
    }
}
