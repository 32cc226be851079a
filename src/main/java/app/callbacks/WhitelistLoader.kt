/*
 * Loads the whitelist JSON stored in SharedDataWhitelist into the AppSignatures cache. It uses
 * signaturesByPackage when nothing is stored or the stored text is not valid JSON.
 */
package app.callbacks

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

class WhitelistLoader(val cache: AppSignatures) : () -> Unit {
    override fun invoke() {
        val json = cache.appContext
                .getSharedPreferences("SharedDataWhitelist", Context.MODE_PRIVATE)
                ?.getString("Whitelist", null)
                ?.let { w ->
                    try { JSONObject(w) } catch (e: JSONException) { null }
                }
                // Nothing stored or not parseable: fall back to the default whitelist
                ?: AppSignatures.signaturesByPackage
        cache.update(json, false)
    }
}
