/*
 * Any touch passed in hides the host dialog's keyboard. The callback then returns false for every
 * event, including null.
 */
package app.dialogs2

import android.view.MotionEvent
import com.sellerex.id.view.TouchInterceptingFrameLayout

class TouchInterceptListener(
    private val host: RegionListDialog
) : (TouchInterceptingFrameLayout, MotionEvent?) -> Boolean {
    override fun invoke(
        p1: TouchInterceptingFrameLayout,
        p2: MotionEvent?
    ): Boolean {
        host.hideKeyboard()
        return false
    }
}
