/*
 * Handles each bracketed part for applyBracketSpans. The part "game" becomes the instant game's
 * localized name. Any other part goes to o0_2.b with a URLSpan to the localized privacy URL.
 */
package dorbevel

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.SupercellId

// Appends the game name or the privacy link text
internal object PrivacyTextAppender : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, result: SpannableStringBuilder) {
        if (text == "game") {
            result.append(
                SupercellId.sharedServices.config.instantGameLocalizedName
            )
        } else {
            o0_2.b(
                result,
                text,
                URLSpan(SupercellId.sharedServices.localization.getText("young_player_log_in_connect_privacy_url")),
                33
            )
        }
    }
}
