/*
 * Builds linked text for a TextView. applyBracketSpans gets a UrlSpanTransform for linkKey, and
 * the optional callback is called twice, first with the raw string and then with the built text.
 */
package app.assets

import android.text.SpannableStringBuilder
import android.widget.TextView

class LinkifyTransform(val linkKey: String, val callback: ((TextView, CharSequence) -> Unit)?) : (TextView, String) -> SpannableStringBuilder {
    override fun invoke(textView: TextView, value: String): SpannableStringBuilder {
        callback?.invoke(textView, value)
        val stringBuilder = applyBracketSpans(value, UrlSpanTransform(linkKey))
        callback?.invoke(textView, stringBuilder)
        return stringBuilder;
    }
}
