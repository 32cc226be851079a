/*
 * Sends the account sign-up and login requests through BaseApi.send. startRegistration and
 * startLogin first run a recaptcha action through SupercellId's shared services, then give its
 * result, the site key and a fresh CompletableDeferred to a sender object; the deferred they
 * return is built from that holder with ResponseMapper and TrueResultFunction. register,
 * confirmLogin and validateLogin each post an email and pin to one endpoint and pass the reply
 * through SessionResponseDataAdapter before mapping it to a token or response object.
 */
package api

import androidx.core.widget.t0_2
import app.friends4.BoundScidToken
import app.friends4.LoginValidateResponse
import app.friends4.NamedValue
import app.friends4.ScidTokenParser
import com.sellerex.id.SupercellId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import weltevel.WelteVel

/**
 * A null or empty token selects NoTokenBearer, whose asFlow yields null; any other token is
 * wrapped in GameAccountToken.
 */
class AccountApi(url: String, token: String?) :
    BaseApi(url, if (token.isNullOrEmpty()) NoTokenBearer else GameAccountToken(token)) {

    fun startRegistration(params: Map<String, Any?>?): Deferred<*> {
        val result = CompletableDeferred<JSONObject>()
        val id = SupercellId
        val siteKey = id.sharedServices.welteVel.siteKey
        // Passes params, the site key and the result holder to RecaptchaRequestSender together
        // with the recaptcha token of the sign-up action.
        t0_2.B(id.sharedServices.welteVel.execute(WelteVel.Action.SIGNUP), RecaptchaRequestSender(this, params, siteKey, result))
        // Both chains are built before the recaptcha step finishes, and the method is not
        // suspending, so the caller gets a deferred at once.
        return t0_2.B(t0_2.B(result, ResponseMapper(this, 0)), TrueResultFunction)
    }

    fun register(email: String?, pin: String): Deferred<BoundScidToken> {
        if (email != null) {
            return t0_2.B(
                t0_2.B(send("create.confirm", mapOf("email" to email, "pin" to pin)), SessionResponseDataAdapter(this)),
                ::BoundScidToken
            )
        }
        // A null email sends nothing and returns a deferred already failed with code generic, the
        // same exception type checkOk throws for a server error.
        val error = ErrorCodeException("generic")
        val result = CompletableDeferred<BoundScidToken>()
        result.completeExceptionally(error)
        return result
    }

    fun startLogin(args: Map<String, Any?>?, flag: Boolean): Deferred<*> {
        val result = CompletableDeferred<JSONObject>()
        val id = SupercellId
        val siteKey = id.sharedServices.welteVel.siteKey
        // Same pattern as startRegistration but with the recaptcha token of the login action;
        // flag is handed to AvailableEmailsSender.
        t0_2.B(id.sharedServices.welteVel.execute(WelteVel.Action.LOGIN),
            AvailableEmailsSender(this, args, flag, siteKey, result))
        return t0_2.B(t0_2.B(result, ResponseMapper(this, 0)), TrueResultFunction)
    }

    /**
     * system is sent under the pin key; args true passes an empty string as send's authType, false
     * passes null.
     */
    fun confirmLogin(email: String?,
                                          system: String?,
                                          args: Boolean): Deferred<NamedValue> {
        if (email != null) {
            return t0_2.B(
                t0_2.B(
                    send("login.confirm", mapOf("email" to email, "pin" to system), if (args) "" else null),
                    SessionResponseDataAdapter(this)
                ),
                ScidTokenParser::fromJson
            )
        }
        val error = ErrorCodeException("generic")
        val result = CompletableDeferred<NamedValue>()
        result.completeExceptionally(error)
        return result
    }

    fun validateLogin(email: String?,
                          pin: String,
                          args: Boolean): Deferred<LoginValidateResponse> {
        if (email != null) {
            return t0_2.B(
                t0_2.B(
                    send("login.validate", mapOf("email" to email, "pin" to pin), if (args) "" else null),
                    SessionResponseDataAdapter(this)
                ),
                ::LoginValidateResponse
            )
        }
        val error = ErrorCodeException("generic")
        val result = CompletableDeferred<LoginValidateResponse>()
        result.completeExceptionally(error)
        return result
    }

}
