package api

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * Invoked with the Recaptcha token, if one was obtained; sends the login request that mails the
 * PIN. With [withoutGameAccount] set the request carries no game account token.
 */
class AvailableEmailsSender(
    private val session: AccountApi,
    private val extraParams: Map<String, Any?>?,
    private val withoutGameAccount: Boolean,
    private val siteKey: String,
    private val callback: CompletableDeferred<JSONObject>,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // Token and site key are added only together, as in RecaptchaRequestSender.
        val params = if (token != null) {
            extraParams.orEmpty() + mapOf(
                "recaptchaToken" to token,
                "recaptchaSiteKey" to siteKey,
            )
        } else extraParams.orEmpty()

        androidx.core.widget.t0_2.u(
            session.send("login", params, if (withoutGameAccount) "" else null),
            CallbackFunction(callback, 0),
            FailureCallback(callback),
            null,
        )
    }
}
