/*
 * Makes the activity's panel and dimmer visible, then recomputes the panel margins and head width.
 * The layout argument is not read.
 */
package app.dialogs2

import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout
import kotlin.jvm.internal.Lambda

class ShowPanelLambda(val activity: MainActivity) : Lambda<Unit>(1), (RootFrameLayout) -> Unit {
    override fun invoke(layout: RootFrameLayout) {
        (activity.findViewCached(R.id.panel) as FrameLayout).visibility = View.VISIBLE
        // The !! throws a NullPointerException if the dimmer view is not found.
        activity.findViewCached(R.id.dimmer)!!.visibility = View.VISIBLE

        MainActivity.updatePanelMargins(activity)

        MainActivity.updateHeadWidth(activity)
    }
}
