/*
 * Holds two UI callbacks picked by kind: SET_IMAGE sets a bitmap on an ImageView, and SHOW_ERROR
 * shows an exception in an error dialog for a RegisterEnterPinFragment. Arguments are cast with
 * as, so wrong types throw ClassCastException.
 */
package app.notification

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.x_2.h
import app.register2.RegisterEnterPinFragment

class ProfileUiCallbacks(private val kind: Int) : Function2<Any?, Any?, Any> {

    companion object {
        val SET_IMAGE = ProfileUiCallbacks(0)
        val SHOW_ERROR = ProfileUiCallbacks(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val view = p1 as ImageView
                val bitmap = p2 as Bitmap
                view.setImageBitmap(bitmap)
            }
            else -> {
                val fragment = p1 as RegisterEnterPinFragment
                val error = p2 as Exception
                fragment.h()?.let { activity ->
                    activity.showErrorDialog(error, null)
                }
            }
        }
        return Unit
    }
}
