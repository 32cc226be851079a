/*
 * Slides a LinearLayout in from the side its layout direction implies: it is offset by its full
 * width, made opaque and animated back to translationX 0 over 300 ms, but only while the host
 * dialog is added.
 */
package app.dialogs2

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.motion.Easings
import kotlin.jvm.internal.Lambda

class SlideInAction(
    val host: RegionListDialog,
    val layout: LinearLayout
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val it = value as LinearLayout
        if (host.isAdded) {
            // Example: a 300 px wide layout starts at -300 in right-to-left and at 300 otherwise.
            if (ViewCompat.getLayoutDirection(layout) == View.LAYOUT_DIRECTION_RTL) {
                layout.translationX = -layout.width.toFloat()
            } else {
                layout.translationX = layout.width.toFloat()
            }
            layout.alpha = 1f
            layout.animate()
                .setDuration(300)
                .setInterpolator(Easings.easeOut)
                .translationX(0f)
                .start()
        }
        return Unit
    }
}
