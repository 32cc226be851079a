/*
 * Appends each bracketed part after toBoldHtml converts it; OptionalTextBinder uses this for its
 * bracketed parts.
 */
package dorbevel

import android.text.SpannableStringBuilder
import app.assets.toBoldHtml

// Appends the formatted bracket text
internal object TextAppender : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, result: SpannableStringBuilder) {
        result.append(toBoldHtml(text))
    }
}
