/*
 * Builds and sends the "create" request once a Recaptcha step has finished, with or without a
 * token.
 */
package api

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * Invoked with the Recaptcha token, if one was obtained; sends the actual request.
 */
class RecaptchaRequestSender(
    private val session: AccountApi,
    private val extraParams: Map<String, Any?>?,
    private val siteKey: String,
    private val callback: CompletableDeferred<JSONObject>,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // When a token is present, both Recaptcha keys are added. Map plus lets them override
        // same-named keys in extraParams, and a null extraParams counts as empty.
        val params = if (token != null) {
            extraParams.orEmpty() + mapOf(
                "recaptchaToken" to token,
                "recaptchaSiteKey" to siteKey,
            )
        } else extraParams.orEmpty()

        // The success and failure callbacks both hold the same deferred, so the caller awaits one
        // result.
        androidx.core.widget.t0_2.u(
            session.send("create", params),
            CallbackFunction(callback, 0),
            FailureCallback(callback),
            null,
        )
    }
}
