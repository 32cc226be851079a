/*
 * Sets the view to VISIBLE for non-empty text and to GONE otherwise; nothing is returned.
 */
package app.register

import android.view.View
import android.widget.TextView

object TextVisibilityBinderAltTwo : (TextView, CharSequence) -> Unit {

    override fun invoke(view: TextView, text: CharSequence) {
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
