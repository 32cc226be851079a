/*
 * Holds the account ids of hidden shared accounts, read from the hiddenSharedAccounts array of a
 * JSON object.
 */
package app.friends4

import com.sellerex.id.model.AccountId
import org.json.JSONArray
import org.json.JSONObject

data class GlobalState(
    val hiddenSharedAccounts: Set<AccountId> = emptySet()
) {
    constructor(jsonObject: JSONObject) : this(
        parseAccountIds(jsonObject.optJSONArray("hiddenSharedAccounts"))
    )

    companion object {
        // A missing array gives an empty set. Entries that are not strings are skipped, each
        // remaining string is wrapped as an AccountId, and duplicates collapse in the set.
        private fun parseAccountIds(array: JSONArray?): Set<AccountId> {
            if (array == null) {
                return emptySet()
            }

            return (0 until array.length()).map { array.opt(it) }.mapNotNull { it as? String }.mapNotNull(::AccountId).toSet()
        }
    }
}
