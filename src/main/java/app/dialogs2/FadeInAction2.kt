package app.dialogs2

import android.view.View
import app.motion.Easings

class FadeInAction2(val host: RegionListDialog, val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        // Runs only when host.isAdded is true. Fades from the current alpha to fully opaque over 300
        // ms.
        if (host.isAdded) {
            view.animate().
                    setDuration(300).
                    setInterpolator(Easings.easeOut).
                    alpha(1.0F).
                    start()
        }
    }
}
