/*
 * Action that waits until the activity's panel FrameLayout is laid out, then runs a
 * PanelLayoutLambda with argument 1 for the activity.
 */
package app.dialogs2

import android.widget.FrameLayout
import app.ui.whenLaidOut
import api.PanelLayoutLambda
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity

class PanelChangeActionA(
    val activity: MainActivity
) : () -> Unit {

    /**
     * The cast throws if the panel is missing or is not a FrameLayout.
     */
    override fun invoke() {
        (activity.findViewCached(R.id.panel) as FrameLayout).whenLaidOut(PanelLayoutLambda(1, activity))
    }
}
