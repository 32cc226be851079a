/*
 * Sends a pending intent after checking a key/value map: if the map has an entry for the key and
 * hasMatchingSignature accepts it, any stored payload is attached as the result extra, and
 * otherwise the intent is sent bare.
 */
package app.callbacks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ui.SharedDataStorageWrapper

internal class WhitelistIntentSender(
    private val whitelistKey: String,
    private val context: Context,
    private val payloadKey: String?,
    private val pendingIntent: PendingIntent
) : Function1<Map<String, String>, Unit> {
    override fun invoke(whitelistMap: Map<String, String>) {
        val expected = whitelistMap[whitelistKey]
        if (expected != null && context.hasMatchingSignature(whitelistKey, expected)) {
            run {
                val storage = SharedDataStorageWrapper.factory.getOrCreate(context)
                // No payload key, no storage or no stored string all lead to a bare send.
                val payload = payloadKey?.let { storage.storage?.getString(it) }
                if (payload != null) {
                    val intent = Intent()
                    intent.putExtra("result", payload)
                    // Sends with request code 0 and a fill-in intent whose result extra holds the
                    // payload.
                    pendingIntent.send(context, 0, intent)
                } else {
                    pendingIntent.send()
                }
            }
        } else {
            pendingIntent.send()
        }
    }
}
