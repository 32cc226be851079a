/*
 * Sends a "settings.setConsent" call through the shared settings API with one marketing scope id
 * and its consent as the string "true" or "false". The send result goes with ResponseDataAdapterB
 * to t0_2.B, and that result goes with a SubscriptionsParserRef over Scope.Companion to t0_2.B
 * again.
 */
package app.settings

import androidx.core.widget.t0_2
import api.BaseApi
import api.ResponseDataAdapterB
import api.SubscriptionsParserRef
import app.friends4.Scope
import com.sellerex.id.SupercellId

class MarketingConsentRequest(private val scopeId: String, private val consent: Boolean) : () -> Any {
    override fun invoke(): Any {
        val api = SupercellId.sharedServices.settingsApi
        return t0_2.B(
            t0_2.B(
                api.send(
                    "settings.setConsent",
                    mapOf(
                        "marketing_scope" to scopeId,
                        "marketing_scope_consent" to if ( consent ) "true" else "false"
                    )
                ),
                ResponseDataAdapterB(api)
            ),
            SubscriptionsParserRef(Scope.Companion)
        )
    }
}
