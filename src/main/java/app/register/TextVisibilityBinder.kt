/*
 * Makes the view VISIBLE when the text has any characters and GONE when it is empty.
 */
package app.register

import android.view.View
import android.widget.TextView

object TextVisibilityBinder : (TextView, CharSequence) -> Unit {

    override fun invoke(view: TextView, text: CharSequence) {
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
