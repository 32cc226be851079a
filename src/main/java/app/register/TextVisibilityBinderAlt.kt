/*
 * Hides the view with GONE for empty text and shows it for any other text.
 */
package app.register

import android.view.View
import android.widget.TextView

object TextVisibilityBinderAlt : (TextView, CharSequence) -> Unit {

    override fun invoke(view: TextView, text: CharSequence) {
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
