package ui.scancode

import android.view.View
import android.widget.ImageButton
import app.motion.Easings

class ScaleInAnimation(
    private val fragment: ScanCodeNavigationFragment,
    private val button: ImageButton,
    private val scale: Float
) : (View) -> Unit {

    override fun invoke(ignored: View) {
        // Nothing animates unless the fragment is still added when the layout callback runs.
        if (fragment.isAdded) {
            button.animate()
                .scaleX(scale)
                .scaleY(1F)
                .setStartDelay(300)
                .setDuration(300)
                .setInterpolator(Easings.easeInOut)
                .start()
        }
    }

}
