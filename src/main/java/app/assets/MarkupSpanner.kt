/*
 * Turns a string with inline markup into styled text. Text between matches of lazyDefaultSource is
 * copied unchanged. Each match adds its first group as a label, and tags found by
 * lazyMaterialSource in its second group put URL or highlight spans over that label. If the result
 * holds any URLSpan, the TextView given at construction is set up to handle link clicks.
 */
package app.assets

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import app.callbacks.SignalMapper

@Suppress("UNCHECKED_CAST")
class MarkupSpanner(val callback: ((TextView, CharSequence) -> Unit)?, val highlightColor: Int?, val textView: TextView) : (TextView, String) -> SpannableStringBuilder {
    override fun invoke(textView: TextView, charSequence: String): SpannableStringBuilder {
        var startIndex = 0

        callback?.invoke(textView, charSequence)

        val spannableStringBuilder = SpannableStringBuilder()

        // Appends the label and applies each tag of the markup to it.
        fun spanify(label: String, markup: String, startIndex: Int) {
            // Each tag is read as a (type, value) pair, and types other than url and highlight are
            // ignored.
            val tags = lazyMaterialSource.value.findAll(markup).map { SignalMapper.pairExtractor(it) as Pair<String, String> }

            spannableStringBuilder.append(label)

            tags.forEach { (type, value) ->
                if (type == "url") {
                    // The span runs from the label's start to the builder's end, so it covers only
                    // the label just appended.
                    spannableStringBuilder.setSpan(URLSpan(value), startIndex, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (type == "highlight") {
                    // A highlight tag has no effect when no color was supplied.
                    if (highlightColor != null) {
                        spannableStringBuilder.setSpan(ForegroundColorSpan(highlightColor), startIndex, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        for (markup in lazyDefaultSource.value.findAll(charSequence)) {
            spannableStringBuilder.append(charSequence.subSequence(startIndex, markup.range.first))
            // This startIndex tracks the source string, not the builder. For example, a match
            // spanning source indices 2..6 sets it to 7, so the next gap copy begins at 7. The
            // value passed to spanify is the builder position where the label starts.
            startIndex = markup.range.last + 1
            spanify(label = markup.groupValues[1], markup = markup.groupValues[2], startIndex = spannableStringBuilder.length)
        }

        if (startIndex < charSequence.length) {
            spannableStringBuilder.append(charSequence.subSequence(startIndex, charSequence.length))
        }

        // Acts on the constructor's textView rather than the parameter, keeps any existing
        // movement method, and sets LinkMovementMethod only when none is set.
        if (spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java).isNotEmpty()) {
            val movementMethod = this.textView.movementMethod
            this.textView.movementMethod = movementMethod ?: LinkMovementMethod.getInstance()
            this.textView.linksClickable = true
        }

        return spannableStringBuilder
    }
}
