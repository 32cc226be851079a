/*
 * Shows the view for non-empty text, hides it with GONE otherwise, and returns the text unchanged.
 */
package app.register

import android.view.View
import android.widget.TextView

object HideIfEmptyTextBinder : (TextView, String) -> String {

    override fun invoke(view: TextView, text: String): String {
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        return text
    }
}
