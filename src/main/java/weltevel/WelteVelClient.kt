/*
 * Fetches reCAPTCHA tokens for login, signup and PIN events, gated by a remote flag.
 * setProductionEnabled picks a site key and builds the client in the background. execute returns a
 * deferred that completes with the token, or with null when the flag is off, no client is ready,
 * the event has no action, the call fails or the timeout passes. siteKey and recaptchaClient are
 * shared with background coroutines under a lock on this instance.
 */
package weltevel

import android.content.Context
import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.sellerex.id.SupercellId
import app.ui.RemoteConfigKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.findActivity

class WelteVelClient(private val context: Context, isTest: Boolean) {
    /**
     * Stays null until a background build for the current key finishes, and execute yields null
     * tokens until then.
     */
    private var recaptchaClient: RecaptchaClient? = null
    /**
     * Holds the most recently requested key, written only under the instance lock, and compared
     * again when an asynchronous build completes.
     */
    var siteKey: String = ""
        private set

    init {
        setProductionEnabled(isTest)
    }

    /**
     * The deferred always gets a value on every path shown, and the first completion wins because
     * later complete calls have no effect.
     */
    fun execute(eventType: WelteVel.Action): CompletableDeferred<String?> {
        val res = CompletableDeferred<String?>()
        if (!SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ENABLE_RECAPTCHA) ||
            recaptchaClient == null) {
            // Just complete the future we failed to aquire token gracefully later.
            res.complete(null)
            return res
        }

        // Only LOGIN, SIGNUP and PIN map to an action, and any other action completes with null at
        // once.
        val recaptchaActionName = when (eventType) {
            WelteVel.Action.LOGIN -> RecaptchaAction.LOGIN
            WelteVel.Action.SIGNUP -> RecaptchaAction.SIGNUP
            WelteVel.Action.PIN -> RecaptchaAction.custom("pinAuthentication")
            else -> null
        }

        if (recaptchaActionName == null) {
            res.complete(null)
            return res
        }

        // The timer is a child coroutine, so this outer coroutine lasts until the delay ends even
        // when a token arrives early.
        GlobalScope.launch {
            // The wait starts when the request is made; 5000 ms is used when no remote value is set.
            val timeout = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.RECAPTCHA_TIMEOUT) ?: 5000L
            launch {
                // With no remote value, a token that arrives after 5000 ms is dropped, because res
                // was already completed with null.
                delay(timeout)
                if (!res.isCompleted) {
                    // Just complete the future we failed to aquire token gracefully later.
                    res.complete(null)
                }
            }

            // The field is read again here, so whichever client is current at this moment is used;
            // success completes with the token and failure completes with null.
            recaptchaClient?.execute(recaptchaActionName)
                ?.onSuccess { token -> res.complete(token) }
                ?.onFailure { res.complete(null) }

        }
        return res
    }

    /**
     * While the remote flag is off nothing happens, so siteKey stays empty and no client is built.
     */
    fun setProductionEnabled(isTest: Boolean) {
        if (!SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ENABLE_RECAPTCHA)) {
            return
        }

        // The key check and the key set happen under one lock, so two concurrent calls cannot both
        // start a build for the same key.
        val requestedKey = synchronized(this) {
            val newSiteKey = if (isTest) {
                "YOUR_RECAPTCHA_TEST_SITE_KEY"
            } else {
                "YOUR_RECAPTCHA_SITE_KEY"
            }

            // Because synchronized is inline, this return exits the whole function, so a repeat
            // call with the same key starts no second build.
            if (newSiteKey==siteKey) {
                return
            }

            siteKey = newSiteKey
            newSiteKey
        }

        // Uses the context directly when it is an Application, otherwise the application of the
        // activity found from it; if neither exists, no client is built.
        val application = (context as? Application) ?: context.findActivity()?.application

        application?.let { app ->
            GlobalScope.launch {
                // A failed getClient is dropped by getOrNull, which leaves any previous client in
                // place.
                Recaptcha.getClient(app, requestedKey).getOrNull()?.let { client ->
                    synchronized(this@WelteVelClient) {
                        // Ignores a build that finishes late. For example, calls with true and
                        // then false start two builds; if the test build ends last, it is
                        // discarded because siteKey now holds the production key.
                        if (siteKey == requestedKey) {
                            recaptchaClient = client
                        }
                    }
                }
            }
        }
    }
}
