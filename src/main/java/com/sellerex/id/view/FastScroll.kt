/*
 * A fast-scroll track for a RecyclerView, inflated from a layout with a thumb, a bubble, a bubble
 * tail and a bubble text. Data moves in two directions. List scrolling reaches setScrollPosition
 * through scrollListener, which places the thumb and the bubble. A touch drag goes from
 * onTouchEvent to setRecyclerViewPosition, which scrolls the list and shows a title from the
 * adapter when it implements IntToStringFunction. The thumb's isSelected flag is the shared state
 * that marks an active drag, and it stops list scrolling from moving the thumb meanwhile. On
 * release the bubble is hidden with a fade after a 100 ms delay.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import app.contracts.TextDirections

class FastScroll : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL

        clipChildren = false

        LayoutInflater.from(context).inflate(R.layout.fastscroll, this)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // While the thumb is selected, a drag is running and the touch position controls the
            // thumb.
            if (!findViewById<ImageView>(R.id.fastscroll_thumb).isSelected) {
                val verticalScrollRange = recyclerView.computeVerticalScrollRange()
                val offset = recyclerView.computeVerticalScrollOffset()
                val extent = recyclerView.computeVerticalScrollExtent()
                // This guard skips content that fits the viewport, which would divide by zero. For
                // example, range 1000, extent 200, offset 400 and height 500 give 500*400/800 =
                // 250.
                if (verticalScrollRange - extent > 0) {
                    setScrollPosition(height * offset / (verticalScrollRange - extent).toFloat())
                }
            }
        }
    }

    /**
     * When the RecyclerView's height differs from this view's height, the bubble's gravity is set
     * to top.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        if (v.height != height) {
            val lp = findViewById<FrameLayout>(R.id.fastscroll_bubble).layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.TOP
            findViewById<FrameLayout>(R.id.fastscroll_bubble).layoutParams = lp
            findViewById<FrameLayout>(R.id.fastscroll_bubble).invalidate()
        }
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            invalidate()
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks cancel a pending hide.
     */
    private val hideBubbleRunnabl = Runnable { hideBubble() }

    var recyclerView: RecyclerView? = null
        set(value) {
            field?.removeOnScrollListener(scrollListener)
            field?.removeOnLayoutChangeListener(layoutChangeListener)
            field?.adapter?.unregisterAdapterDataObserver(adapterObserver)
            field = value
            field?.addOnScrollListener(scrollListener)
            field?.adapter?.registerAdapterDataObserver(adapterObserver)
            field?.addOnLayoutChangeListener(layoutChangeListener)
        }

    private var bubbleAnimator: ObjectAnimator? = null

    /**
     * This is non-null only when the adapter implements IntToStringFunction, and only then does
     * the bubble get titles.
     */
    private val indexedAdapter: IntToStringFunction?
        get() = recyclerView?.adapter as? IntToStringFunction

    fun hideBubble() {
        val animator = ObjectAnimator.ofFloat<View>(findViewById(R.id.fastscroll_bubble),
                View.ALPHA, 1f, 0f)
                .setDuration(100)
        // Android calls onAnimationEnd after a cancel too, so cancelling this animator still makes
        // the bubble invisible and clears bubbleAnimator.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FrameLayout>(R.id.fastscroll_bubble).visibility =
                        View.INVISIBLE

                bubbleAnimator = null
            }
        })
        animator.start()
        bubbleAnimator = animator
    }

    private fun setRecyclerViewPosition(y: Float) {
        recyclerView?.let { rv ->
            val itemCount: Int = rv.adapter?.itemCount ?: 0
            if (itemCount == 0) {
                return
            }

            // The ends of the track are padded by half the thumb height. For example, with height
            // 500 and a 40 px thumb, y 260 gives (260-20)/460 ≈ 0.52, which is position 52 of 100
            // items. A y of 480 or more maps to 1, which is clamped to 99.
            val thumbSize = findViewById<ImageView>(R.id.fastscroll_thumb).height / 2
            val proportion: Float = when {
                y <= thumbSize.toFloat() -> 0f
                y >= height - thumbSize -> 1f
                else -> (y - thumbSize) / (height - this
                        .findViewById<ImageView>(R.id.fastscroll_thumb)
                        .height)
            }
            var targetPos = (proportion * itemCount.toFloat()).toInt()

            // A proportion of exactly 1 would give itemCount, so the position is clamped to the
            // last index.
            val limit = itemCount - 1
            when {
                targetPos < 0 -> targetPos = 0
                targetPos > limit -> targetPos = limit
            }

            rv.scrollToPosition(targetPos)

            val title = indexedAdapter?.titleFor(targetPos)
            // When there is a title, the bubble fades in if it is hidden, a pending hide is
            // cancelled, the text is updated and the method returns early.
            if (title != null) {
                if (findViewById<FrameLayout>(R.id.fastscroll_bubble).visibility == View.INVISIBLE) {
                    bubbleAnimator?.cancel()
                    handler.removeCallbacks(hideBubbleRunnabl)
                    if (indexedAdapter != null) {
                        ObjectAnimator.ofFloat<View>(findViewById(R.id.fastscroll_bubble),
                                View.ALPHA,
                                0f, 1f)
                                .setDuration(100).apply {
                                    findViewById<FrameLayout>(R.id.fastscroll_bubble).visibility =
                                            View.VISIBLE
                                    start()
                                }
                    }
                }

                findViewById<TextView>(R.id.fastscroll_bubble_button).text = title
                return
            }
            // With no title, the bubble hides unless a hide animation is already running.
            if (bubbleAnimator == null) {
                hideBubble()
            }
        }
    }

    internal fun setScrollPosition(y: Float) {
        val proportion = y / height

        val thumbHeight: Int = findViewById<ImageView>(R.id.fastscroll_thumb).height
        val bubbleHeight: Int = findViewById<FrameLayout>(R.id.fastscroll_bubble).height
        val bubbleStemY: Double = findViewById<ImageView>(R.id.fastscroll_bubble_tail).y +
            findViewById<ImageView>(R.id.fastscroll_bubble_tail).height * 0.5

        val thumb = findViewById<ImageView>(R.id.fastscroll_thumb)
        // The thumb moves over height minus thumbHeight and is clamped into that range.
        var maxScroll = ((height - thumbHeight) * proportion).toInt()
        val maxY = height - thumbHeight
        when {
            maxScroll < 0 -> maxScroll = 0
            maxScroll > maxY -> maxScroll = maxY
        }
        thumb.y = maxScroll.toFloat()

        val bubble = findViewById<FrameLayout>(R.id.fastscroll_bubble)
        val thumbMidpoint: Double = findViewById<ImageView>(R.id.fastscroll_thumb).y +
            thumbHeight * 0.5
        // The bubble is placed so that the midpoint of its tail lines up with the thumb's
        // midpoint, and it is clamped to the range 0 to height minus bubbleHeight. For example,
        // thumb y 230 with height 40 gives a midpoint of 250, and a tail at y 30 with height 20
        // gives 40, so the bubble y is 210.
        maxScroll = (thumbMidpoint - bubbleStemY).toInt()
        val maxScroll2 = height - bubbleHeight
        bubble.y = when {
            maxScroll >= 0 -> when {
                    maxScroll <= maxScroll2 -> maxScroll
                    else -> maxScroll2
                }
            else -> 0
        }.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            // A drag starts only within 40 density units of the end edge, which is the right edge
            // in LTR layouts and the left edge in RTL layouts.
            val isRtl = event.x <= 40 * TextDirections.density
            val isLtr = event.x >= width - 40 * TextDirections.density
            val isRtlLayout = ViewCompat.getLayoutDirection(this)
                    .let { direction -> when (direction) {
                            ViewCompat.LAYOUT_DIRECTION_RTL -> true
                            else -> false
                        }
                    }
            if (!isRtlLayout && isLtr || isRtlLayout && isRtl) {
                findViewById<ImageView>(R.id.fastscroll_thumb).isSelected = true
                // This stops parent views from taking over the gesture while the thumb is being
                // dragged.
                requestDisallowInterceptTouchEvent(true)
                true
            }else {
                super.onTouchEvent(event)
            }
        }
        MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
            // Clearing the selection lets scrollListener move the thumb again, and the bubble hide
            // is delayed 100 ms.
            findViewById<ImageView>(R.id.fastscroll_thumb).isSelected = false
            handler.postDelayed(hideBubbleRunnabl, 100)
            true
        }
        MotionEvent.ACTION_MOVE -> {
            // Each move scrolls the list to the item that maps to the touch's y position.
            setRecyclerViewPosition(event.y)
            true
        }
        else -> super.onTouchEvent(event)
    }
}
