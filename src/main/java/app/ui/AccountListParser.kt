/*
 * Parses each string as a JSON array of accounts and joins the results in order; a string that is
 * not valid JSON adds no accounts.
 */
package app.ui

import com.sellerex.id.IdAccount
import org.json.JSONArray
import org.json.JSONException

internal object AccountListParser : Function1<List<String>, List<IdAccount>> {
    override fun invoke(p1: List<String>): List<IdAccount> {
        p1.toString()
        return p1.flatMap { accountsJson ->
            try {
                val json = JSONArray(accountsJson)
                app.callbacks.AccountListParser.parseAccounts(json)
            } catch (e: JSONException) {
                emptyList()
            }
        }
    }
}
