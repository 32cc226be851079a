/*
 * Lets the user swipe a view sideways, or upward only, to dismiss it. Each gesture runs from
 * ACTION_DOWN to ACTION_UP or ACTION_CANCEL, and the fields hold its state in between. A null
 * velocityTracker means no gesture is in progress, so other events are ignored. After the touch
 * slop is passed, the gesture locks to one direction and the view follows the finger. On release
 * it either flies off-screen, or it animates back to rest. resetGestureState clears the
 * per-gesture state but keeps the cached sizes.
 */
package app.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import app.motion.Easings
import app.ui.rectInWindow

/**
 * onDismiss runs only when an exit animation ends, after the view is set to GONE and its
 * translation is zeroed.
 */
internal class SwipeDismissTouchListener(private val view: View, private val onDismiss: () -> Unit) :
    View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private val touchSlop: Int
    /**
     * init multiplies the system minimum by 16. For example, a scaled minimum of 50 px/s means a
     * release must reach 800 px/s to count as a fling.
     */
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    // State
    private var rootWidth = 0
    /**
     * This is measured lazily on the first event and then cached. Zero means not yet measured.
     */
    private var viewBottom = 0
    /**
     * These are raw screen coordinates from ACTION_DOWN. Every delta in MOVE and UP is measured
     * from them.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Only one of the two direction flags is ever set, because each is set only while the other is
     * false.
     */
    private var isHorizontalSwipe = false
    /**
     * Stays at zero until the first horizontal MOVE, then holds plus or minus touchSlop for the
     * rest of the gesture.
     */
    private var swipeOffset = 0
    private var isVerticalSwipe = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * This is the finger offset the view was last translated by. onTouch adds it back to each
     * incoming event.
     */
    private var dragX = 0f
    private var dragY = 0f
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // offset because the view is translated during swipe
        event.offsetLocation(dragX, dragY)
        // This is computed once. Padding is counted twice on the larger side, so an off-centre
        // view still leaves the screen. For example, width 1080 with padLeft 40 and padRight 0
        // gives 1040 + 2*40 = 1120.
        if (rootWidth == 0) {
            val rootView = view.rootView
            val contentFrameWidth =
                rootView.width - rootView.paddingLeft - rootView.paddingRight
            rootWidth =
                contentFrameWidth + 2 * Math.max(rootView.paddingLeft, rootView.paddingRight)
        }

        // distance the view has to travel upwards to leave the window
        if (viewBottom == 0) {
            viewBottom = view.rectInWindow.bottom
        }
        when (event.actionMasked) {
            // Returning true here is what makes later MOVE, UP and CANCEL events reach this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(event)
                return true
            }
            // Springs the view back over 150 ms and clears the gesture. It then falls through to
            // return false.
            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker == null) {
                    return false
                }
                view.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setInterpolator(Easings.easeInOut)
                    .setDuration(150L)
                    .setListener(null)
                resetGestureState()
            }
            MotionEvent.ACTION_UP -> {
                if (velocityTracker == null) {
                    return false
                }
                val deltaX = event.rawX - downX
                // Clamping to zero or below means only upward travel counts, so a downward drag
                // contributes nothing.
                val deltaY = Math.min(event.rawY - downY, 0f)
                velocityTracker!!.addMovement(event)
                // Units of 1000 give velocities in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityX = velocityTracker?.xVelocity
                val velocityY = velocityTracker?.yVelocity
                val absVelocityX = Math.abs(velocityX!!)
                val absVelocityY = Math.abs(velocityY!!)
                // Every dismiss path calls resetGestureState before animating. Events that arrive
                // during the exit animation then return false until a new ACTION_DOWN.
                if (isHorizontalSwipe) {
                    if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX) {
                        // dismiss
                        resetGestureState()
                        // This is the distance left to the target of plus or minus rootWidth. For
                        // example, with rootWidth 1120, translationX -300 and a leftward fling,
                        // 1120 + (-300) = 820 px remain.
                        val swipeRemaining =
                            (if (velocityX < 0) rootWidth + view.translationX else rootWidth - view.translationX).coerceAtLeast(
                                0f
                            )
                        // The duration keeps the release speed under the linear interpolator. For
                        // example, 820 px at 2000 px/s gives 410 ms.
                        val duration =
                            (swipeRemaining / absVelocityX * 1000).toLong()
                        view.animate()
                            .translationX(if (velocityX < 0) -rootWidth.toFloat() else rootWidth.toFloat())
                            .translationY(0f)
                            .setDuration(duration)
                            .setInterpolator(Easings.linearInterpolator)
                            .setListener(object : AnimatorListenerAdapter() {
                                // Hiding the view and zeroing its translation leaves it at rest if
                                // it is shown again, and only then is onDismiss told.
                                override fun onAnimationEnd(animation: Animator) {
                                    view.visibility = View.GONE
                                    view.translationX = 0f
                                    view.translationY = 0f
                                    onDismiss.invoke()
                                }
                            })
                        // Dismiss paths clear the state first and return here.
                        return true
                    } else if (Math.abs(deltaX) > rootWidth / 3) {
                        // dismiss
                        resetGestureState()
                        // This is the slow-drag dismissal: the finger moved more than a third of
                        // rootWidth (1120 / 3 = 373 with integer division). The direction comes
                        // from the sign of deltaX rather than the velocity.
                        view.animate()
                            .translationX(if (deltaX < 0) -rootWidth.toFloat() else rootWidth.toFloat())
                            .translationY(0f)
                            .setDuration(150L)
                            .setInterpolator(Easings.easeInOut)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    view.visibility = View.GONE
                                    view.translationX = 0f
                                    view.translationY = 0f
                                    onDismiss.invoke()
                                }
                            })
                        return true
                    } else {
                        // reset animation
                        view.animate()
                            .translationX(0f)
                            .translationY(0f)
                            .setInterpolator(Easings.easeInOut)
                            .setDuration(150L)
                            .setListener(null)
                    }
                } else if (isVerticalSwipe) {
                    // A vertical fling dismisses only upward (negative velocityY) and only when
                    // vertical speed exceeds horizontal speed.
                    if (minFlingVelocity <= absVelocityY && absVelocityY <= maxFlingVelocity && absVelocityX < absVelocityY && velocityY < 0) {
                        // dismiss
                        resetGestureState()
                        // translationY is negative while dragging up, so the remaining distance
                        // shrinks. For example, viewBottom 400 and translationY -100 leave 300 px;
                        // at 1500 px/s that takes 200 ms.
                        val swipeRemaining =
                            (viewBottom + view.translationY).coerceAtLeast(0f)
                        val duration =
                            (swipeRemaining / absVelocityY * 1000).toLong()
                        view.animate()
                            .translationX(0f)
                            .translationY(-viewBottom.toFloat())
                            .setDuration(duration)
                            .setInterpolator(Easings.linearInterpolator)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    view.visibility = View.GONE
                                    view.translationX = 0f
                                    view.translationY = 0f
                                    onDismiss.invoke()
                                }
                            })
                        return true
                    } else if (deltaY < 0 && Math.abs(deltaY) > viewBottom / 2) {
                        // dismiss
                        resetGestureState()
                        // Reached when the view was dragged up by more than half of viewBottom
                        // without a qualifying fling.
                        view.animate()
                            .translationX(0f)
                            .translationY(-viewBottom.toFloat())
                            .setDuration(150L)
                            .setInterpolator(Easings.easeInOut)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    view.visibility = View.GONE
                                    view.translationX = 0f
                                    view.translationY = 0f
                                    onDismiss.invoke()
                                }
                            })
                        return true
                    } else {
                        // reset animation
                        view.animate()
                            .translationX(0f)
                            .translationY(0f)
                            .setInterpolator(Easings.easeInOut)
                            .setDuration(150L)
                            .setListener(null)
                    }
                }
                // Also reached on a plain tap with no direction locked. That path then returns
                // false at the end.
                resetGestureState()
            }
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    return false
                }
                velocityTracker!!.addMovement(event)
                val deltaX = event.rawX - downX
                val deltaY = Math.min(event.rawY - downY, 0f)
                // The lock needs horizontal travel past the slop and at least twice the vertical
                // travel. For example, with slop 8, deltaX 20 and deltaY -6 lock horizontal.
                if (!isVerticalSwipe && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(
                        deltaX
                    ) / 2
                ) {
                    isHorizontalSwipe = true
                    // This stops a parent container from intercepting the rest of the gesture once
                    // the swipe owns it.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(event)
                    // The copy keeps the pointer index bits and is recycled right after the view
                    // consumes it.
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
                            )
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                // The vertical lock needs upward travel past the slop and at least twice the
                // horizontal travel.
                if (!isHorizontalSwipe && deltaY < -touchSlop && Math.abs(deltaX) < Math.abs(deltaY) / 2) {
                    isVerticalSwipe = true
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(event)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
                            )
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (isHorizontalSwipe) {
                    if (swipeOffset == 0) {
                        swipeOffset = if (deltaX < 0) touchSlop else -touchSlop
                    }
                    dragX = deltaX
                    // The offset keeps the view from jumping at lock time. For example, with slop
                    // 8, deltaX -30 gives -30 + 8 = -22.
                    view.translationX = deltaX + swipeOffset
                    return true
                } else if (isVerticalSwipe) {
                    dragY = deltaY
                    // The view starts moving only after the slop and never goes below its rest
                    // position. For example, with slop 8, deltaY -30 gives -22, and deltaY -5
                    // gives 0.
                    view.translationY = Math.min(0f, touchSlop + deltaY)
                    return true
                }
            }
        }
        // Returned for MOVE before any lock, for CANCEL, and for UP without a dismissal, so the
        // view's own handling still sees those events.
        return false
    }

    /**
     * Nulling the tracker marks the gesture as over. rootWidth and viewBottom are not reset and
     * stay cached.
     */
    private fun resetGestureState() {
        velocityTracker?.recycle()
        velocityTracker = null
        dragX = 0f
        dragY = 0f
        downX = 0f
        downY = 0f
        isHorizontalSwipe = false
        swipeOffset = 0
        isVerticalSwipe = false
    }

    init {
        // Slop and fling limits come from the view's context, so they are scaled for its display
        // density.
        val vc = ViewConfiguration.get(view.context)
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }
}
