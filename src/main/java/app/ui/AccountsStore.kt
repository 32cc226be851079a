/*
 * Serializes the given accounts into one JSON array string and writes it to shared storage under a
 * key that includes the environment name, so each environment keeps its own list.
 */
package app.ui

import android.content.Context
import com.sellerex.id.IdAccount
import org.json.JSONArray

class AccountsStore(
    val context: Context,
    val environment: String,
) {
    var accounts: List<IdAccount> = emptyList()
        internal set

    fun saveAccounts(accounts: ArrayList<IdAccount>) {
        val store = SharedDataStorageWrapper.factory.getOrCreate(context)
        val key = "SCID_${environment}_accounts"
        var jsonArray = JSONArray()
        for (account in accounts) {
            jsonArray = jsonArray.put(account.toJsonObject())
        }
        val jsonString = jsonArray.toString()
        // Nothing is written when the wrapper exposes no storage; the accounts property is left as
        // it was.
        store.storage?.putString(key, jsonString)
    }
}
