/*
 * Turns a string into display text by passing it to applyBracketSpans with a SpanApplier that
 * carries the shared ClickableSpan and exclusive span flags.
 */
package app.assets

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

class ClickableSpanTransform(val span: ClickableSpan) : (TextView, String) -> CharSequence {
    val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    override fun invoke(textView: TextView, value: String): CharSequence {
        return applyBracketSpans(value, SpanApplier(span, spanFlags))
    }
}
