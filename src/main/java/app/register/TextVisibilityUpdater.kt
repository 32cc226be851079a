/*
 * Hides the text view when the localized template is empty, otherwise shows it, and returns the
 * template with bracketed parts spanned.
 */
package app.register

import android.view.View
import android.widget.TextView
import app.assets.applyBracketSpans

object TextVisibilityUpdater : (TextView, String) -> CharSequence {
    override fun invoke(textView: TextView, template: String): CharSequence {
        val visible = template.length > 0
        textView.visibility = if (visible) View.VISIBLE else View.GONE
        return applyBracketSpans(template, PinPrivacyTextSpanner)
    }
}
