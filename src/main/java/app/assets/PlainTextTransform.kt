/*
 * Produces display text by passing the string to applyBracketSpans with UiBinder.textAppender as
 * the applier.
 */
package app.assets

import android.widget.TextView
import app.notification.UiBinder

object PlainTextTransform : (TextView, String) -> CharSequence {
    override fun invoke(textView: TextView, value: String): CharSequence {
        return applyBracketSpans(value, UiBinder.textAppender)
    }
}
