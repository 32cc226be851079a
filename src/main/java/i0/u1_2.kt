package i0

import android.view.View

object u1_2 {

    /**
     * Turns off the view's layer once its animation is over.
     */
    @JvmStatic
    fun b(view: View) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
