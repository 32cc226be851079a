/*
 * Wraps a fixed span and flags as a (text, builder) applier, forwarding result, text, span and
 * spanFlags to o0_2.b.
 */
package app.assets

import android.text.SpannableStringBuilder
import com.android.billingclient.api.o0_2

class SpanApplier(val span: Any, val spanFlags: Int) : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, result: SpannableStringBuilder) {
        o0_2.b(result, text, span, spanFlags)
    }
}
