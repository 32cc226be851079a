/*
 * Fades a cached view back to full opacity when invoked, but only while the fragment is still
 * added.
 */
package app.dialogs2

import android.os.Build
import android.view.View
import app.motion.Easings

internal class FadeInAction(private val fragment: AnimatedFragment, private val viewCached: View) : (View) -> Unit {
    override fun invoke(dialog: View) {
        if (fragment.isAdded) {
            // The fade waits 175 ms and then runs for 175 ms. Clearing the listener, and the
            // update listener on Lollipop and later, drops any left on this view's shared
            // ViewPropertyAnimator by an earlier animation.
            viewCached.animate().setStartDelay(175).setDuration(175)
                .setInterpolator(Easings.linearInterpolator).alpha(1f).setListener(null)
                .apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setUpdateListener(null)
                    }
                }
                .start()
        }
    }
}
