/*
 * Wraps RtlViewPager as a pager that can switch to a vertical mode and takes no touch or key input
 * itself. The mode comes from the android:orientation attribute or the vertical property. Turning
 * vertical on installs a page transformer with reversed drawing order and disables overscroll.
 * Turning it off removes the transformer and restores overscroll.
 */
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.DefaultPageTransformer
import com.sellerex.id.R

class FlowPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RtlViewPager(context, attrs) {

    var vertical: Boolean = false
        set(value) {
            // Acts only when the value changes, so an attribute that leaves vertical false keeps
            // overScrollMode at its default.
            if (field != value) {
                field = value
                if (value) {
                    setPageTransformer(true, DefaultPageTransformer())
                    overScrollMode = OVER_SCROLL_NEVER
                } else {
                    setPageTransformer(false, null)
                    overScrollMode = OVER_SCROLL_ALWAYS
                }
            }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlowPager, defStyle, 0).apply {
            try {
                // The android:orientation enum stores vertical as 1, so any other value, or no
                // value (0), stays horizontal.
                vertical = getInteger(R.styleable.FlowPager_android_orientation, 0) == 1
            } finally {
                recycle()
            }
        }
    }

    /**
     * Tell VP that we do or not scrolls this way
     */

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (vertical) false else super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // In vertical mode, vertical queries get the base pager's horizontal answer, while
        // horizontal queries always get false.
        return if (vertical) super.canScrollHorizontally(direction) else super.canScrollVertically(direction)
    }

    /**
     * Touch and key events are not handled by the pager
     */

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return false
    }
}
