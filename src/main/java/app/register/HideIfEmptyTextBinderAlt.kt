/*
 * Sets the view to GONE when the text is empty and to VISIBLE otherwise, then returns that text
 * untouched.
 */
package app.register

import android.view.View
import android.widget.TextView

object HideIfEmptyTextBinderAlt : (TextView, String) -> String {

    override fun invoke(view: TextView, text: String): String {
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        return text
    }
}
