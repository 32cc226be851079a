/*
 * Appends the replacement mapped to a token to the builder; a token missing from the map appends
 * nothing.
 */
package app.notification

import android.text.SpannableStringBuilder

class ReplacementAppender constructor(private val replacements: Map<String, String>) : Function2<String, SpannableStringBuilder, Unit> {
    override fun invoke(token: String, builder: SpannableStringBuilder) {
        replacements[token]?.let {
            builder.append(it)
        }
    }
}
