/*
 * Keeps account state for one environment: pending login and registration details and a tutorial
 * flag go to persistent storage under environment-prefixed keys, while known accounts sit in an
 * in-memory map plus the currentAccount field. Changes to these reach storage only when
 * persistAccounts runs, which forgetAccount does itself. Saving writes the current account and all
 * accounts as JSON, then passes the remember-me accounts to the shared account storage.
 */
package app.ui

import android.content.Context
import com.sellerex.id.IdAccount
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.SupercellId
import com.sellerex.id.SupercellIdAccountStorage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class AccountStorage(
        val context: Context,
        val environment: String)
   : SupercellIdAccountStorage {
   /**
    * Stored keys take the form prefix_key; with environment "prod", pendingLogin is stored as
    * SCID_prod_pendingLogin.
    */
   val keyPrefix: String = "SCID_" + environment
   /**
    * Replaced by a new map on every change rather than modified in place.
    */
   var accountsById: Map<String, IdAccount> = emptyMap()
   @JvmField
   var currentAccount: IdAccount? = null

   /**
    * An empty environment turns storage off: reads give null, so the getters report no pending
    * state and an incomplete tutorial, and writeValue drops writes.
    */
   fun readValue(key: String): String? {
      if (environment.isEmpty()) {
         return null
      }
      val store = PersistentStorageWrapper.FACTORY.getOrCreate(context).storage
      val qualifiedKey = "${keyPrefix}_$key"
      return if (store != null) store.getString(qualifiedKey) else null
   }

   fun writeValue(key: String, value: String?) {
      if (environment.isEmpty()) {
         return
      }
      PersistentStorageWrapper.FACTORY.getOrCreate(context).put("${keyPrefix}_$key", value)
   }

   override fun getPendingLogin(): IdLoginDetails? {
      val json = readValue("pendingLogin") ?: return null
      // Malformed stored JSON yields null instead of an exception; only JSONException is caught.
      return try {
         IdLoginDetails(JSONObject(json))
      } catch (e: JSONException) {
         null
      }
   }

   override fun setPendingLoginWithEmail(email: String, rememberMe: Boolean) {
      val details = IdLoginDetails(email, rememberMe, true)
      writeValue("pendingLogin", details.toJSONObject().toString())
   }

   override fun clearPendingLogin() {
      writeValue("pendingLogin", null)
   }

   override fun getPendingRegistration(): IdPendingRegistration? {
      val json = readValue("pendingRegistration") ?: return null
      return try {
         IdPendingRegistration(JSONObject(json))
      } catch (e: JSONException) {
         null
      }
   }

   override fun setPendingRegistrationWithEmail(email: String, marketingAccepted: Boolean) {
      val loginDetails = IdPendingRegistration(email, marketingAccepted)
      writeValue("pendingRegistration", loginDetails.toJSONObject().toString())
   }

   override fun clearPendingRegistration() {
      writeValue("pendingRegistration", null)
   }

   override fun isTutorialComplete(): Boolean {
      // Only the exact string "true" counts; a missing value means not complete.
      val tutorialComplete = readValue("tutorialComplete") ?: return false
      return tutorialComplete == "true"
   }

   override fun setTutorialComplete() {
      writeValue("tutorialComplete", "true")
   }

   override fun getCurrentAccount(): IdAccount? {
      return currentAccount
   }

   /**
    * Storage is rewritten even when the id was unknown and nothing changed.
    */
   override fun forgetAccount(supercellId: String, authenticationToken: String?) {
      if (accountsById.containsKey(supercellId)) {
         accountsById = accountsById - supercellId
      }
      if (currentAccount?.supercellId == supercellId) {
         currentAccount = null
      }
      persistAccounts()
   }

   override fun getAccounts(): Array<IdAccount> {
      // Returns a copy sorted by email; the map itself keeps no order.
      var array = accountsById.values.sortedWith(EmailComparator())
      return array.toTypedArray()
   }

   fun persistAccounts() {
      val curr = currentAccount?.toJsonObject().toString()
      writeValue("currentAccount", curr)
      var array = JSONArray()
      // JSONArray.put returns the same array, so the reassignment just keeps appending.
      for (account in accountsById.values) {
         array = array.put(account.toJsonObject())
      }
      writeValue("accounts", array.toString())
      // Accounts without rememberMe stay in this storage but are not handed to the shared account
      // storage.
      SupercellId.sharedServices.sharedAccountStorage.saveAccounts(
              accountsById.values.filterTo(ArrayList()) { account -> account.rememberMe })
   }

   fun updateAccountMap(replace: Boolean, account: IdAccount) {
      // True adds the account or overwrites the entry with its id; false removes that id. Nothing
      // is written here, so the change is lost unless persistAccounts runs.
      accountsById = if (replace) {
         accountsById + Pair(account.supercellId, account)
      } else {
         accountsById - account.supercellId
      }
   }

   companion object {
      // non-positive configured values fall back to 50
      val maxStoredAccounts: Long
         get() = SupercellId.getRemoteConfigurationLongOrNull(
                 RemoteConfigKey.MAX_STORED_ACCOUNTS)?.takeIf { it > 0L } ?: 50L
   }
}
