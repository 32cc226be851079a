package api

import androidx.core.widget.t0_2
import com.sellerex.id.SupercellId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import weltevel.WelteVel

/**
 * Client for the PIN-protected account operations. A PIN authentication is started for a scope
 * (the path of the operation it authorizes) and gives a state; the state and the PIN sent to the
 * identifier complete it and give an authentication token for that scope. The base path is url
 * plus "/v2"; a null or empty token sends no authorization.
 */
class AccountProtectionApi(url: String, token: String?) :
    BaseApi("$url/v2", if (token.isNullOrEmpty()) NoTokenBearer else SessionToken(token)) {

    /**
     * Starts a PIN authentication of [scope] for [identifier], an email unless [type] says
     * otherwise (for example "PHONE"). Gives the state that [completePinAuthentication] needs.
     */
    fun request(identifier: String, scope: String, type: String?): Deferred<String> {
        val result = CompletableDeferred<JSONObject>()
        val services = SupercellId.sharedServices
        t0_2.x(
            services.welteVel.execute(WelteVel.Action.PIN),
            PinAuthenticationStarter(this, scope, identifier, type ?: "EMAIL", services.config.app.id, result)
        )
        return t0_2.B(t0_2.B(result, ResponseDataHandler(this)), StateExtractor)
    }

    /**
     * Completes the PIN authentication started with [state]; gives the authentication token of
     * [scope].
     */
    fun completePinAuthentication(state: String?, pin: String, scope: String): Deferred<String> =
        t0_2.B(
            t0_2.B(send("pinAuthentication.complete", mapOf("state" to state, "pin" to pin)), ResponseDataHandler(this)),
            TokenExtractor(scope)
        )

    /**
     * Replaces the account's email: [currentToken] authorizes the current one
     * ("account/identifier.change"), [futureToken] the new one ("account/identifier.link").
     */
    fun changeIdentifier(currentToken: String?, futureToken: String?): Deferred<Unit> =
        t0_2.B(
            t0_2.B(
                send("account/identifier.change", mapOf("currentToken" to currentToken, "futureToken" to futureToken)),
                ClientResponseHandler(this)
            ),
            EmptyResponseParser
        )

    /**
     * The "state" of a started PIN authentication.
     */
    private object StateExtractor : (JSONObject) -> String {
        override fun invoke(data: JSONObject): String =
            data.opt("state").takeUnless { it == JSONObject.NULL } as? String ?: throw ErrorCodeException("generic")
    }
}

/**
 * Turns account protection off, authorized by the token of a completed PIN authentication of
 * "account/accountProtection.disable".
 */
fun disableAccountProtection(client: AccountProtectionApi, token: String): Deferred<Unit> =
    t0_2.B(
        t0_2.B(client.send("account/accountProtection.disable", mapOf("token" to token)), ClientResponseHandler(client)),
        EmptyResponseParser
    )

object ApiClient {
    /**
     * Turns account protection on (or changes it) with the recovery phone and recovery codes, each
     * part authorized by its own token.
     */
    fun lanroRex(
        client: AccountProtectionApi,
        emailAuthenticationToken: String,
        phoneAuthenticationToken: String,
        recoveryCodesToken: String
    ): Deferred<Unit> =
        t0_2.B(
            t0_2.B(
                client.send(
                    "account/accountProtection.modify",
                    mapOf(
                        "emailToken" to emailAuthenticationToken,
                        "phoneToken" to phoneAuthenticationToken,
                        "recoveryCodesToken" to recoveryCodesToken
                    )
                ),
                ClientResponseHandler(client)
            ),
            EmptyResponseParser
        )
}
