/*
 * Builds a per-account outcome map from a response holding two optional objects, "scids" and
 * "appAccounts", each keyed by an account string. Each key becomes an IdSocialAccount:
 * Scid-wrapped for the first object, and an AppAccount tied to the configured app for the second.
 * Its value is Left(true) when its nested object passes BaseApi.checkOk, and otherwise Right with
 * the thrown exception.
 */
package api

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import app.ui.Either
import app.ui.Left
import app.ui.Right
import org.json.JSONObject

internal class AccountsResultParser(
    private val owner: ProfileApi
) : (JSONObject) -> Map<IdSocialAccount, Either<Boolean, Exception>> {
    override fun invoke(json: JSONObject): Map<IdSocialAccount, Either<Boolean, Exception>> {
        // A missing or non-object "scids" field gives an empty map rather than an error.
        val scidMap = json.optJSONObject("scids")?.let { scidsJson ->
            scidsJson.keys().asSequence().associate {
                val accountId = IdSocialAccount.Scid(AccountId(it))
                accountId to try {
                    // getJSONObject throws when the value isn't an object, so such an entry also
                    // ends up as Right.
                    val response = scidsJson.getJSONObject(it)
                    BaseApi.checkOk(response)
                    Left(true) // Success
                } catch (e: Exception) {
                    Right(e)
                }
            }
        } ?: emptyMap()
        val appMap = json.optJSONObject("appAccounts")?.let { appAccountsJson ->
            appAccountsJson.keys().asSequence().associate {
                val accountId = IdSocialAccount.AppAccount(IdAppAccount(it, SupercellId.sharedServices.config.app))
                accountId to try {
                    val response = appAccountsJson.getJSONObject(it)
                    BaseApi.checkOk(response)
                    Left(true) // Success
                } catch (e: Exception) {
                    Right(e)
                }
            }
        } ?: emptyMap()
        return scidMap + appMap
    }
}
