package app.authentication

import android.view.View
import app.motion.Easings

class FadeInOnShow(
    val navFragment: AuthNavigationFragment,
    val view: View
) : (View) -> Unit {

    override fun invoke(target: View) {
        if (navFragment.isAdded) {
            // The view is fully visible 1.2 s after layout: 900 ms delay plus a 300 ms fade. Once
            // the fragment is no longer added, alpha stays as set.
            view.animate()
                    .alpha(1f)
                    .setStartDelay(900)
                    .setDuration(300)
                    .setInterpolator(Easings.linearInterpolator)
                    .start()
        }
    }
}
