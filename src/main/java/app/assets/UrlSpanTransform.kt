/*
 * An applier that gives text a URLSpan whose URL is the localized text for linkKey, found through
 * LocalizationManager.getText, which tries loaded strings first and then bundled English.
 */
package app.assets

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.SupercellId

class UrlSpanTransform(val linkKey: String) : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, result: SpannableStringBuilder) {
        val url = SupercellId.sharedServices.localization.getText(linkKey);

        // When linkKey has no text in either map, the text is appended plain with no span.
        if (url != null) {
            o0_2.b(result, text, URLSpan(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            result.append(text)
        }
    }
}
