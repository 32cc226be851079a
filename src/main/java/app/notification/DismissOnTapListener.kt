/*
 * Lets the front card be swiped away or tapped: every event goes to the swipe handler first, and a
 * release near the press point also calls onTap and consumes the event.
 */
package app.notification

import android.view.MotionEvent
import android.view.View
import app.contracts.TextDirections

class DismissOnTapListener(view: View, dismissReference: DismissReference, onTap: OnClickReference) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private val onTap: () -> Unit = onTap
    private val swipeHandler = SwipeDismissTouchListener(view, dismissReference)

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        val event = event ?: return false
        val result = swipeHandler.onTouch(view, event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) {
            val deltaX = event.x - downX
            val deltaY = event.y - downY
            // Squared distances are compared, so no square root is needed. With density 2 the slop
            // is 20px, so a release 12px right and 15px down (144 + 225 = 369 ≤ 400) counts as a
            // tap.
            val distanceSquared = deltaX * deltaX + deltaY * deltaY
            // A release within 10dp of the press counts as a tap
            val touchSlop = 10 * TextDirections.density
            if (distanceSquared <= touchSlop * touchSlop) {
                onTap()
                return true
            }
        }
        return result
    }
}
