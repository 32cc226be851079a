package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.motion.Easings
import kotlin.math.roundToInt

/**
 * Frame whose height follows an expansion fraction, 0 (collapsed) to 1 (expanded); toggle
 * animates between the two and the state change listener hears every step.
 */
class ExpandableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private var onStateChangeListener: ((Float, ExpandState) -> Unit)? = null

    var state: ExpandState = ExpandState.COLLAPSED
        set(value) {
            field = value
            onStateChangeListener?.invoke(fraction, value)
        }

    init {
        visibility = GONE
    }

    fun setOnStateChangeListener(listener: ((Float, ExpandState) -> Unit)?) {
        onStateChangeListener = listener
    }

    /**
     * Collapses an expanded or expanding layout and expands a collapsed or collapsing one.
     */
    fun toggle() {
        val targetValue = if (state == ExpandState.EXPANDED || state == ExpandState.EXPANDING) 0 else 1
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fraction, targetValue.toFloat()).apply {
            duration = 300L
            interpolator = Easings.easeInOut
            addUpdateListener { setFraction(it.animatedValue as Float) }
            addListener(ExpandAnimationListener(this@ExpandableFrameLayout, targetValue))
            start()
        }
    }

    private fun setFraction(value: Float) {
        fraction = value
        visibility = if (value == 0f) GONE else VISIBLE
        requestLayout()
        onStateChangeListener?.invoke(value, state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredHeight * fraction).roundToInt())
    }

    companion object {
        /**
         * Ends an animation at its target: 0 collapsed, any other value expanded.
         */
        fun finishAnimation(layout: ExpandableFrameLayout, targetValue: Int) {
            layout.animator = null
            layout.setFraction(if (targetValue == 0) 0f else 1f)
        }
    }
}
