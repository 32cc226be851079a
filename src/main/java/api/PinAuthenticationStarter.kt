/*
 * Sends a "pinAuthentication.start" request through AccountProtectionApi once it is given a
 * recaptcha token, which may be null. The request parameters come from the constructor values plus
 * the token. The send result goes to t0_2.u together with callback, wrapped both in a
 * CallbackFunction and in a FailureCallback.
 */
package api

import androidx.core.widget.t0_2
import com.sellerex.id.SupercellId
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class PinAuthenticationStarter(
        private val service: AccountProtectionApi,
        private val scope: String,
        private val identifier: String,
        private val identifierType: String,
        private val application: String,
        private val callback: CompletableDeferred<JSONObject>) : (String?) -> Unit {

    /**
     * Starts a pin authentication request using [token] as a recaptcha token
     */
    override fun invoke(token: String?) {
        // The site key is read only when a token exists, so a null token sends both recaptcha
        // entries as null.
        val recaptchaSiteKey = token?.let { SupercellId.sharedServices.welteVel.siteKey }
        val params = mapOf(
            "scope" to scope,
            "identifier" to identifier,
            "identifierType" to identifierType,
            "application" to application,
            "recaptchaToken" to token,
            "recaptchaSiteKey" to recaptchaSiteKey
        )
        t0_2.u(
            service.send("pinAuthentication.start", params),
            CallbackFunction(callback, 0),
            FailureCallback(callback),
            null
        )
    }
}
