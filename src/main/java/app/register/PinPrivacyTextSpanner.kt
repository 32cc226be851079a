package app.register

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.SupercellId

object PinPrivacyTextSpanner : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(keyWithDirectives: String, builder: SpannableStringBuilder) {

        // "game" is replaced with the configured game's localized name. Any other directive
        // goes to o0_2.b with a span for the privacy URL taken from localization.
        if (keyWithDirectives == "game") {
            val activeAccount = SupercellId.sharedServices.config
            val gameName = activeAccount.instantGameLocalizedName
            builder.append(gameName)
        } else {
            val sharedServices = SupercellId.sharedServices
            val localizationService = sharedServices.localization
            val url = localizationService.getText("young_player_register_pin_privacy_url")
            val spanTag = URLSpan(url)
            o0_2.b(builder, keyWithDirectives, spanTag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
