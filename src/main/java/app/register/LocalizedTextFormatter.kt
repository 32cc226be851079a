/*
 * Turns a localized string into styled text with applyBracketSpans. Each key and builder the
 * callback receives is handed to SpannableTextAppender.textAppender.
 */
package app.register

import android.widget.TextView
import app.assets.applyBracketSpans

object LocalizedTextFormatter : (TextView, String) -> CharSequence? {

    override fun invoke(view: TextView, text: String): CharSequence? {
        return applyBracketSpans(text) { key, builder -> SpannableTextAppender.textAppender(key, builder) }
    }
}
