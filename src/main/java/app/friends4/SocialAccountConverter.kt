/*
 * Builds the model IdSocialAccount from either a websocket protocol account or a JSON object. Each
 * source picks between the Scid form, built from an account id, and the AppAccount form, built
 * from an account name plus an app identifier.
 */
package app.friends4

import app.idcase.AccountCase
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount as ProtocolIdSocialAccount
import org.json.JSONObject

object SocialAccountConverter {

    @JvmStatic
    fun fromProtocol(account: ProtocolIdSocialAccount): IdSocialAccount? = when (account.idCase) {
        // An empty account string gives null rather than a Scid with an empty id.
        AccountCase.ACCOUNT -> account.account.account.takeIf { it.isNotEmpty() }?.let {
            IdSocialAccount.Scid(AccountId(it))
        }
        AccountCase.APP_ACCOUNT -> with(account.appAccount) {
            val accountName = this.account.takeIf { it.isNotEmpty() }
            // The app string is split at its first hyphen only, so "a-b-c" becomes IdApp("a",
            // "b-c").
            val app = this.app.takeIf { it.isNotEmpty() }
                ?.split("-", limit = 2)?.let { IdApp(it[0], it[1]) }
            // Both an account name and an app are required; if either is missing the result is
            // null.
            if (accountName != null && app != null) {
                IdSocialAccount.AppAccount(IdAppAccount(accountName, app))
            } else {
                null
            }
        }
        else -> null
    }

    fun fromJson(data: JSONObject): IdSocialAccount {
        // A missing "scid", a JSON null or a non-string value all leave scid null, which selects
        // the app-account branch.
        val scid = data.opt("scid").takeIf { it != null && it != JSONObject.NULL } as? String
        return scid?.let {
            IdSocialAccount.Scid(AccountId(it))
        } ?: run {
            // getString throws JSONException when "appAccount" or "app" is missing, so this path
            // expects both keys.
            val appAccount = data.getString("appAccount")
            val app = data.getString("app")
            IdSocialAccount.AppAccount(
                IdAppAccount(
                    appAccount, app.split("-", limit = 2).let {
                        IdApp(it[0], it[1])
                    }
                )
            )
        }
    }
}
