/*
 * Turns a JSON array into a list of accounts, keeping array order and skipping elements that are
 * not objects or that throw JSONException while being parsed.
 */
package app.callbacks

import com.sellerex.id.IdAccount
import org.json.JSONArray
import org.json.JSONException

internal object AccountListParser {
    fun parseAccounts(list: JSONArray): ArrayList<IdAccount> {
        val n = list.length()
        val result = ArrayList<IdAccount>()
        for (i in 0 until n) {
            val idAccount = try {
                val json = list.optJSONObject(i)
                // optJSONObject gives null for non-object elements such as strings or JSON nulls,
                // so those are dropped.
                if (json != null) IdAccount(json) else null
            } catch (ex: JSONException) {
                ex.localizedMessage
                null
            }
            if (idAccount != null) {
                result.add(idAccount)
            }
        }
        return result
    }
}
