package app.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Appends the text and covers exactly the appended part with each span, using the span's flags.
 */
internal fun SpannableStringBuilder.appendWithSpans(text: CharSequence, vararg spans: Pair<Any, Int>): SpannableStringBuilder {
    val start = length
    append(text)
    for ((span, flags) in spans) {
        setSpan(span, start, length, flags)
    }
    return this
}

/**
 * The text in bold, as a span that stays with it when appended to a SpannableStringBuilder.
 */
internal fun String.toBoldHtml(): CharSequence =
    SpannableString(this).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
