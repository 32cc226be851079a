/*
 * Shows a text view when its bound value is non-empty, and removes it from layout otherwise.
 */
package accountswitcher

import android.view.View
import android.widget.TextView

object TextVisibilityBinder : (TextView, CharSequence) -> Unit {
    override fun invoke(textView: TextView, value: CharSequence) {
        textView.visibility = if (value.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
