package i0

import android.view.View
import android.view.ViewOutlineProvider

object l1_2 {

    /**
     * Outlines the view by its bounds, so that an elevation given to it casts a shadow even when
     * its background gives no outline.
     */
    @JvmStatic
    fun a(view: View) {
        view.outlineProvider = ViewOutlineProvider.BOUNDS
    }
}
