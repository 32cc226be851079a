/*
 * Draws one drawable that slides along one axis of the view as `progress` goes from 0 to 1. It
 * fades the drawable in for progress between -0.5 and 0 and hides it outside -0.5..1. The
 * `indicator` setter, size changes and layout-direction changes all go through layoutIndicator,
 * layoutHorizontal or layoutVertical, which only set the drawable's bounds. onDraw then shifts the
 * canvas by the top-left padding and draws it, so bounds are relative to the padded area. Only
 * layoutIndicator computes the cross-axis position; progress and RTL updates keep the existing
 * cross-axis bounds, so they depend on an earlier size-based layout.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.sellerex.id.R

/**
 * A progress indicator view showing the progress within the current flow phase.
 */
class FlowPhaseIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Last seen RTL state, used only by onRtlPropertiesChanged to skip relayout when the direction
     * has not changed; layoutHorizontal reads the direction itself.
     */
    private var rtl = false
    private var indicator: Drawable? = null
        set(value) {
            val old = field
            var needsRefresh = false

            // Swapping drawables detaches the old one so its invalidations no longer reach this
            // view; needsRefresh records that a replacement happened.
            if (old != null && old !== value) {
                // remove the callback from the old indicator
                old.callback = null
                needsRefresh = true
            }

            if (value != null) {
                // The view becomes the drawable's callback, so the drawable's own invalidations
                // redraw this view; verifyDrawable accepts them.
                value.callback = this
                if (Build.VERSION.SDK_INT >= 23 && canResolveLayoutDirection()) {
                    DrawableCompat.setLayoutDirection(value, layoutDirection)
                }

                if (old != null && needsRefresh) {
                    // Only a change in intrinsic size can change onMeasure's result, so layout is
                    // requested just in that case.
                    if (value.intrinsicWidth != old.intrinsicWidth || value.intrinsicHeight != old.intrinsicHeight) {
                        requestLayout()
                    }
                }
            }

            field = value
            invalidate()

            // On the first assignment (old is null, as in init) nothing is laid out here;
            // onSizeChanged positions the drawable later.
            if (needsRefresh) {
                layoutIndicator(width, height)
                if (value != null && value.isStateful) {
                    value.state = drawableState
                }
            }
        }

    /**
     * Read once from the android:orientation attribute and defaults to horizontal; any value other
     * than LinearLayout.VERTICAL is treated as horizontal.
     */
    private val orientation: Int
    var progress: Float = 0f
        set(value) {
            field = value
            val indicator = indicator
            if (indicator != null) {
                // fade in/out
                indicator.alpha = when {
                    // Example: 0 matches this first range and stays fully opaque; -0.25 falls to
                    // the next branch and gives 0xff * (1 - 0.5) = 127; -0.5 gives 0.
                    value in 0f..1f -> 0xff
                    value in -0.5f..0f -> (0xff * (1f - (-2f * value))).toInt()
                    else -> 0x00
                }

                // Int.MIN_VALUE tells the layout helpers to keep the current cross-axis bounds and
                // move the drawable only along the progress axis.
                if (orientation == LinearLayout.VERTICAL) {
                    layoutVertical(height, indicator, Integer.MIN_VALUE)
                } else {
                    layoutHorizontal(width, indicator, Integer.MIN_VALUE)
                }

                invalidate()
            }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlowPhaseIndicator, defStyleAttr, 0).apply {
            try {
                indicator = getDrawable(R.styleable.FlowPhaseIndicator_indicator)
                orientation = getInteger(R.styleable.FlowPhaseIndicator_android_orientation, LinearLayout.HORIZONTAL)
            } finally {
                recycle()
            }
        }
        // Captured after the attributes are read; onRtlPropertiesChanged keeps it current
        // afterwards.
        rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    /**
     * Without this, invalidations scheduled by the indicator drawable would be rejected for this
     * view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return who === indicator || super.verifyDrawable(who)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val indicator = indicator
        if (indicator != null && indicator.isStateful) {
            // setState returns true only when the drawable's appearance changed, so the redraw is
            // limited to that case.
            if (indicator.setState(drawableState)) {
                invalidateDrawable(indicator)
            }
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        indicator?.jumpToCurrentState()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        indicator?.let {
            // Bounds are relative to the padded content area, so the canvas is shifted by the
            // padding and then restored to its saved state.
            val saveCount = canvas.save()
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            it.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dw = 0
        val dh = 0
        val indicator = indicator
        var indicatorHeight = 0
        if (indicator != null) {
            indicatorHeight = indicator.intrinsicHeight
        }
        // The width asks only for horizontal padding, leaving the width to the parent's spec. The
        // height is the indicator's intrinsic height plus vertical padding, e.g. 24 + 8 + 8 = 40
        // px, before resolveSizeAndState applies the spec.
        val widthSize = dw + paddingLeft + paddingRight
        val heightSize = dh + indicatorHeight + paddingTop + paddingBottom

        val resolvedWidthSize = resolveSizeAndState(widthSize, widthMeasureSpec, 0)
        val resolvedHeightSize = resolveSizeAndState(heightSize, heightMeasureSpec, 0)
        setMeasuredDimension(resolvedWidthSize, resolvedHeightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change recomputes both the cross-axis centering and the progress position.
        layoutIndicator(w, h)
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        val currentlyRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // Relayout happens only on a real direction change, since horizontal placement mirrors in
        // RTL.
        if (rtl != currentlyRtl) {
            rtl = currentlyRtl

            val indicator = indicator
            if (indicator != null) {
                if (orientation == LinearLayout.VERTICAL) {
                    layoutVertical(height, indicator, Int.MIN_VALUE)
                } else {
                    layoutHorizontal(width, indicator, Int.MIN_VALUE)
                }

                invalidate()
            }
        }
    }

    /**
     * Updates the layout of the indicator for the given view size.
     */
    private fun layoutIndicator(width: Int, height: Int) {
        val indicator = indicator

        val dw = indicator?.intrinsicWidth ?: 0
        val dh = indicator?.intrinsicHeight ?: 0

        if (orientation == LinearLayout.VERTICAL) {
            var offset = width - paddingLeft - paddingRight
            // Centers the drawable across the axis. Example: width 100 with 10 px padding on each
            // side and a 20 px drawable gives (80 - 20) / 2 = 30.
            offset = (offset - dw) / 2

            if (indicator != null) {
                layoutVertical(height, indicator, offset)
            }
        } else {
            var offset = height - paddingTop - paddingBottom
            offset = (offset - dh) / 2

            if (indicator != null) {
                layoutHorizontal(width, indicator, offset)
            }
        }
    }

    /**
     * Lay out the indicator horizontally, positioning it according to the current `progress` value.
     */
    private fun layoutHorizontal(width: Int, indicator: Drawable, y: Int) {
        var availableWidth = width - paddingLeft - paddingRight

        val dw = indicator.intrinsicWidth
        val dh = indicator.intrinsicHeight

        // The travel range is the padded width minus the drawable's width, so at progress 1 its
        // right edge meets the right padding.
        availableWidth -= dw

        // Clamped to 0..1 for position only, so during the fade below 0 the drawable stays at the
        // start edge.
        var progress = progress
        when {
            progress < 0 -> progress = 0f
            progress > 1 -> progress = 1f
        }

        // Adding 0.5f rounds to the nearest pixel. Example: travel 180 and progress 0.25 give left
        // 45; in RTL the position mirrors to 180 * 0.75 = 135.
        val left = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            (availableWidth * (1 - progress) + 0.5f).toInt()
        } else {
            (availableWidth * progress + 0.5f).toInt()
        }

        val top: Int
        val bottom: Int

        // The Int.MIN_VALUE sentinel keeps the current vertical bounds; otherwise the drawable's
        // top goes at y with its intrinsic height.
        if (y == Int.MIN_VALUE) {
            val bounds = indicator.bounds
            top = bounds.top
            bottom = bounds.bottom
        } else {
            top = y
            bottom = y + dh
        }

        indicator.setBounds(left, top, left + dw, bottom)
    }

    /**
     * Lay out the indicator vertically, positioning it according to the current `progress` value.
     */
    private fun layoutVertical(height: Int, indicator: Drawable, x: Int) {
        var availableHeight = height - paddingTop - paddingBottom

        val dw = indicator.intrinsicWidth
        val dh = indicator.intrinsicHeight

        availableHeight -= dh

        // There is no RTL mirroring vertically: progress 0 is the top edge, and 1 puts the
        // drawable's bottom at the bottom padding.
        val top = (availableHeight * (
                when {
                    progress < 0 -> 0f
                    progress > 1 -> 1f
                    else -> progress
                }) + 0.5f).toInt()
        val left: Int
        val right: Int

        // Same sentinel as in layoutHorizontal, applied here to the horizontal bounds.
        if (x == Int.MIN_VALUE) {
            val bounds = indicator.bounds
            left = bounds.left
            right = bounds.right
        } else {
            left = x
            right = x + dw
        }

        indicator.setBounds(left, top, right, top + dh)
    }
}
