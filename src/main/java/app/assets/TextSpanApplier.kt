package app.assets

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.notification.UiBinder

/**
 * Fills the bracketed pieces of a loaded text: "[name]" becomes the value of name in [args], or
 * stays the bracketed text when args has none. Each piece is shown as [formatter] makes it, or in
 * bold without one. The result is also handed to [binder].
 */
class TextSpanApplier(
    private val binder: ((TextView, CharSequence) -> Unit)?,
    private val args: Map<String, CharSequence>,
    private val formatter: ((String?) -> CharSequence?)?,
) : (TextView, String) -> CharSequence? {
    override fun invoke(textView: TextView, value: String): CharSequence? {
        val text: SpannableStringBuilder = applyBracketSpans(value) { key: String, builder: SpannableStringBuilder ->
            val piece = args[key]?.toString() ?: key
            val formatted = formatter?.invoke(piece)
            if (formatted != null) {
                builder.append(formatted)
            } else {
                UiBinder.textAppender(piece, builder)
            }
        }
        binder?.invoke(textView, text)
        return text
    }
}
