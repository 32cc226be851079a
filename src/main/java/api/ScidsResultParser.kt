/*
 * Reads the "scids" object of a response into a map from AccountId to outcome. An entry is
 * Left(true) when its object passes BaseApi.checkOk, and Right with the caught exception
 * otherwise, including when the value isn't an object.
 */
package api

import com.sellerex.id.model.AccountId
import org.json.JSONObject
import app.ui.Either
import app.ui.Left
import app.ui.Right

internal class ScidsResultParser(
    private val owner: ProfileApi
) : (JSONObject) -> Map<AccountId, Either<Boolean, Exception>> {
    override fun invoke(json: JSONObject): Map<AccountId, Either<Boolean, Exception>> {
        // A missing or non-object "scids" gives an empty map.
        val scidsJson = json.optJSONObject("scids") ?: return emptyMap()
        return scidsJson.keys().asSequence().associate {
            val accountId = AccountId(it)
            accountId to try {
                val response = scidsJson.getJSONObject(it)
                BaseApi.checkOk(response)
                Left(true) // Success
            } catch (e: Exception) {
                Right(e)
            }
        }
    }
}
