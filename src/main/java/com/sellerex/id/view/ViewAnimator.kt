/*
 * FrameLayout that shows one child at a time, tracked by currentViewIndex. Switching cross-fades
 * the children. A 200 ms ValueAnimator, whose fraction onMeasure reads, eases the container's
 * height from its old value to the new child's measured height. The first display after the layout
 * is empty happens without animation. The add and remove overrides shift currentViewIndex so the
 * same child stays shown, or so a neighbor is shown when the current child is removed.
 */
package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Simple [View] animator that animates between it's child views
 * with changing it's height to match the new current view.
 */
open class ViewAnimator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var currentViewIndex: Int = 0

    /**
     * True until a child has been shown, and again once all children are removed; while true, the
     * next display is instant.
     */
    var firstDisplay: Boolean = true
    var animator: ValueAnimator? = null
    var startHeight = 0

    // wraps around at both ends of the child list
    private var displayedChild: Int
        get() = currentViewIndex
        set(value) {
            // For example, with three children 3 becomes 0 and -1 becomes 2; the child is
            // redisplayed even when the index is unchanged.
            currentViewIndex = value
            if (value >= childCount) {
                currentViewIndex = 0
            } else if (value < 0) {
                currentViewIndex = childCount - 1
            }
            displayCurrentChild()
        }

    var currentView: View?
        get() = getChildAt(currentViewIndex)
        set(view) {
            val viewIndex = indexOfChild(view)
            if (viewIndex > -1) {
                displayedChild = viewIndex
            }
        }

    private fun displayCurrentChild() {
        // Read before the loop, because the loop clears firstDisplay.
        val animate = !firstDisplay
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (i == currentViewIndex) {
                if (animate) {
                    child.animate().setDuration(100).alpha(1.0f).setListener(null).setStartDelay(100).start()
                } else {
                    child.animate().cancel()
                    child.alpha = 1.0f
                }
                child.visibility = View.VISIBLE
                firstDisplay = false
            } else if (animate && child.visibility == View.VISIBLE) {
                child.animate().setDuration(100).alpha(0.0f).setListener(HideOnEndListener(child)).start()
            } else {
                child.animate().cancel()
                child.alpha = 0.0f
                child.visibility = View.GONE
            }
        }

        // A running height animation is dropped so that the new one starts from the current
        // height.
        animator?.cancel()
        animator = null

        if (animate) {
            startHeight = height

            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                addUpdateListener(AnimatorUpdater(this@ViewAnimator))
                addListener(LayoutRequestListener(this@ViewAnimator))
                start()
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (childCount == 1) {
            child.visibility = View.VISIBLE
        } else {
            child.visibility = View.GONE
        }

        // Inserting at or before the current index pushes the shown child up by one, so the index
        // follows it; appending with index -1 changes nothing.
        if (index in 0..currentViewIndex) {
            displayedChild = currentViewIndex + 1
        }
    }

    /**
     * Returns the class name of [ViewAnimator].
     */
    override fun getAccessibilityClassName(): CharSequence {
        return android.widget.ViewAnimator::class.java.name
    }

    /**
     * Returns the baseline of the current view.
     */
    override fun getBaseline(): Int {
        return currentView?.baseline ?: super.getBaseline()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // With no animator, onMeasure uses the current child's height directly.
        animator?.cancel()
        animator = null

        super.onConfigurationChanged(newConfig)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth

        var height = currentView?.measuredHeight ?: 0
        animator?.also {
            // For example, going from 100 px toward a 300 px child at fraction 0.25 gives 150 px.
            height = (startHeight + (height - startHeight) * it.animatedFraction).roundToInt()
        }

        setMeasuredDimension(width, height)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        currentViewIndex = 0
        firstDisplay = true
    }

    override fun removeView(view: View) {
        // Goes through removeViewAt so that its index bookkeeping runs; views that are not
        // children are ignored.
        indexOfChild(view).takeIf { it >= 0 }?.also { removeViewAt(it) }
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)

        if (childCount == 0) {
            currentViewIndex = 0
            firstDisplay = true
        } else if (index < currentViewIndex) {
            // A removal before the current child shifts it down by one.
            currentViewIndex--
        } else if (currentViewIndex >= childCount) {
            // The removed child was the last one and was shown, so the new last child is shown.
            displayedChild = childCount - 1
        } else if (currentViewIndex == index) {
            // The next child has moved into the removed slot and is shown in its place.
            displayCurrentChild()
        }
    }

    override fun removeViewInLayout(view: View) {
        removeView(view)
    }

    override fun removeViews(start: Int, count: Int) {
        super.removeViews(start, count)

        if (childCount == 0) {
            currentViewIndex = 0
            firstDisplay = true
        } else if (currentViewIndex >= start + count) {
            // A removal before the current child shifts it down by the removed count.
            currentViewIndex -= count
        } else if (currentViewIndex in start until start + count) {
            // The shown child was removed, so the child now at start is shown, or the last child
            // if the range reached the end; for example, five children with current 3 and
            // removeViews(2, 3) leave two children and show index 1.
            displayedChild = minOf(start, childCount - 1)
        }
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        removeViews(start, count)
    }
}
