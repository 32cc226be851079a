package i0

import android.view.View

object ViewLayerCompat {

    /**
     * Renders the view into a hardware layer while it animates; [u1_2.b] turns the layer off again.
     */
    @JvmStatic
    fun enableHardwareLayer(view: View) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
