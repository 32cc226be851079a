/*
 * Like OptionalTextBinder, but bracketed parts go through PrivacyTextAppender, which adds the game
 * name or the privacy link.
 */
package dorbevel

import android.view.View
import android.widget.TextView
import app.assets.applyBracketSpans

internal object PrivacyTextBinder : (TextView, String) -> CharSequence {
    override fun invoke(textView: TextView, value: String): CharSequence {
        textView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        return applyBracketSpans(value, PrivacyTextAppender)
    }
}
