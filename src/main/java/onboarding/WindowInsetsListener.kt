/*
 * Watches the system window insets for the invite-friends page. On the first call, or when the
 * left or right inset changes, it posts a ShowFriendsRunnable carrying the header views and
 * drawable onto the sticky header container. Top and bottom changes are ignored, and nothing runs
 * once the fragment is collected.
 */
package onboarding

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import app.ui.RootAttachListener
import com.sellerex.id.R
import java.lang.ref.WeakReference

class WindowInsetsListener(private val fragmentRef: WeakReference<InviteFriendsFragment>, private val headerBackground: ProfileRingDrawable) : RootAttachListener() {

    private var lastInsets: Rect? = null

    override fun onBoundsChanged(systemWindowInsets: Rect) {
        fragmentRef.get()?.let { fragment ->
            val previousInsets = lastInsets
            if (previousInsets == null || previousInsets.left != systemWindowInsets.left || previousInsets.right != systemWindowInsets.right) {
                // Returning here skips the update of lastInsets below, so a later call with the
                // same insets tries again.
                val view = fragment.view?.findViewById<View>(R.id.sticky_header_container) ?: return
                val header = fragment.view?.findViewById<View>(R.id.friends_header_container) ?: return
                val endInsetGuide = fragment.view?.findViewById<FrameLayout>(R.id.end_system_inset_guide)
                view.post(ShowFriendsRunnable(fragment, view, header, endInsetGuide, headerBackground))
            }
            lastInsets = systemWindowInsets
        }
    }

}
