/*
 * Holds two behaviours in one class, chosen by kind. Kind 0 puts a bitmap on the view's
 * backgroundIconView if it exists. Any other kind sets a text view's visibility from its text
 * argument. The arguments are cast unchecked, so wrong types throw ClassCastException.
 */
package app.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R

internal class ViewSetter constructor(private val kind: Int) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        if (kind == 0) {
            val view = p1 as View
            val bitmap = p2 as Bitmap
            view.findViewById<ImageView>(R.id.backgroundIconView)?.apply {
                setImageBitmap(bitmap)
            }
        } else {
            val textView = p1 as TextView
            val value = p2 as CharSequence
            textView.apply {
                // Only visibility changes, not the text: "" gives GONE, and "abc" gives VISIBLE.
                visibility = if (value.length > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shared instances, so callers need not create one per use.
     */
    companion object {
        val imageSetter = ViewSetter(0)
        val visibilitySetter = ViewSetter(1)
    }
}
