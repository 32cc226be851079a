/*
 * Holds a map of signature strings per package name, which becomes available asynchronously
 * through a Deferred. Construction keeps the application context and passes a WhitelistLoader
 * bound to this instance to t0_2.A. update then fills or replaces store from a JSON object. The
 * first update completes the original deferred, and later forced updates swap in a new, already
 * completed one.
 */
package app.callbacks

import android.content.Context
import androidx.core.widget.t0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import java.util.Objects

class AppSignatures(context: Context) {
    val appContext: Context = context.applicationContext
    var store: Deferred<Map<String, String>> = CompletableDeferred()

    init {
        t0_2.A(WhitelistLoader(this))
    }

    // Completes the pending signatures, or replaces them when already completed and forced
    fun update(json: JSONObject, force: Boolean) {
        // Locking on the instance keeps the completion check and the store swap atomic when two
        // updates race.
        synchronized(this) {
            if (!store.isCompleted || force) {
                // Each JSON key becomes a pair through AccountViewBinder case 0. Keys with
                // non-string values are dropped.
                val signatures = json.keys().asSequence()
                    .mapNotNull(AccountViewBinder(json, 0) as (String) -> Pair<String, String>?)
                    .toMap()
                Objects.toString(signatures.keys)
                val pending = store as? CompletableDeferred<Map<String, String>>
                // complete returns false once the deferred is done, so a forced update installs a
                // fresh completed deferred. Code already holding the old deferred keeps seeing the
                // old map.
                if (!(pending != null && pending.complete(signatures))) {
                    store = CompletableDeferred(signatures)
                }
            }
        }
    }

    /**
     * One instance per process, built with the first context asked for.
     */
    companion object : ContextHolder() {
        /**
         * Maps package names to colon-separated hex strings. It is held as a JSONObject, the same
         * type that update accepts.
         */
        val signaturesByPackage = JSONObject(
            mapOf(
                "com.sellerex.brawlstars" to "73:1A:29:E8:0B:7C:A8:9C:7E:9B:39:D3:81:82:1E:E8:DC:CD:1B:04:56:78:2F:78:86:50:94:5E:7D:60:D8:D3",
                "com.sellerex.boombeach" to "4E:06:BD:0A:53:1F:FE:9E:17:53:C5:23:8E:50:EA:B8:5B:02:F1:78:14:C0:FA:25:65:38:2C:C0:23:D1:57:02",
                "com.sellerex.clashofclans" to "9E:A1:46:D9:35:C0:BE:2E:4B:57:63:96:E6:A5:E1:DE:6D:CB:69:A7:1A:F4:E4:17:B0:A5:B8:FE:8E:0D:4D:9C",
                "com.sellerex.clashroyale" to "59:EA:9D:ED:5F:79:29:8A:50:10:3D:25:44:97:CA:71:CA:80:33:24:92:C7:49:37:50:44:87:9B:8F:09:93:57",
                "com.sellerex.hayday" to "22:65:E9:01:9D:3E:0A:FC:1A:05:53:1D:14:F4:FF:53:46:A3:23:F7:ED:D1:F7:22:16:71:B7:64:C0:CC:1B:AB",
                "com.sellerex.clashquest" to "15:A7:20:59:96:51:FB:1D:9F:A6:4F:58:5B:C9:58:85:A1:33:53:7B:85:9B:6C:2A:C9:E8:EF:51:39:FD:F6:D1"
            )
        )
    }
}
