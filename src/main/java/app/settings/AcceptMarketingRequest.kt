/*
 * Sends a "settings.set" call through the shared settings API with the accept flag. The send
 * result goes with ResponseDataAdapterE to t0_2.B, and that result goes with a ResponseMapper3
 * built on IdSubscriptions.parser to t0_2.B again.
 */
package app.settings

import androidx.core.widget.t0_2
import api.BaseApi
import api.ResponseDataAdapterE
import api.ResponseMapper3
import app.friends4.IdSubscriptions
import com.sellerex.id.SupercellId

/**
 * The flag travels as the string "true" or "false", not as a boolean.
 */
class AcceptMarketingRequest(private val accept: Boolean) : () -> Any {
    override fun invoke(): Any {
        val api = SupercellId.sharedServices.settingsApi
        return t0_2.B(
            t0_2.B(
                api.send(
                    "settings.set",
                    mapOf(
                        "accept_marketing" to if ( accept ) "true" else "false"
                    )
                ),
                ResponseDataAdapterE(api)
            ),
            ResponseMapper3(0, IdSubscriptions.parser)
        )
    }
}
