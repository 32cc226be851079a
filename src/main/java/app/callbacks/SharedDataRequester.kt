/*
 * Asks other installed apps for the data stored under a key. The whitelist maps package names to
 * expected certificate digests; the app's own package is skipped, as is any package whose
 * signature does not match. Each remaining package gets a cached signal and an ordered broadcast
 * carrying a one-shot, mutable PendingIntent aimed at SharedDataReceiverBroadcastReceiver. All
 * signals are awaited together, empty answers are filtered out, and the cache entry for the key is
 * removed once the result is done.
 */
package app.callbacks

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.widget.t0_2
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SharedDataReceiverBroadcastReceiver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

internal class SharedDataRequester(private val context: Context, private val key: String) : (Map<String, Any?>) -> Deferred<Any?> {
    override fun invoke(whitelist: Map<String, Any?>): Deferred<Any?> {
        val signals = whitelist.filterKeys {
            it != context.packageName
        }.filter {
            context.hasMatchingSignature(
                it.key as String,
                it.value as String
            )
        }.mapValues {
            // one cached signal per key and app, created on first use
            val cache = ReferenceCache.cache
            var appSignals = cache[key]
            if (appSignals == null) {
                appSignals = ConcurrentHashMap()
                cache[key] = appSignals
            }
            // Signals are held through SoftReferences, so a collected signal reads as null and is
            // replaced by a new one here.
            var signal = appSignals[it.key as String]?.get()
            if (signal == null) {
                signal = b2_2.b()
                appSignals[it.key as String] = SoftReference(signal)
            }
            signal
        }

        val requests = signals.map {
            val pkg = it.key
            val deferredStringSignal = it.value

            val intent = Intent("com.sellerex.id.GetSharedData")
            intent.setPackage(pkg)

            val receiverIntent = Intent(context, SharedDataReceiverBroadcastReceiver::class.java)
            // The package goes into the URI authority and the key into its query. Because the
            // request code is the same for every app, this data is what keeps the PendingIntents
            // for different apps or keys distinct.
            receiverIntent.data = Uri.Builder()
                .authority(pkg)
                .query(key)
                .build()
            val sender = PendingIntent.getBroadcast(
                context,
                1,
                receiverIntent,
                // mutable, so that the answering app can add its result to the intent
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )

            intent.putExtra("sender", sender) // pass a temporary access pass to the requested app
            intent.putExtra("key", key)
            // In an ordered broadcast this final receiver runs after the target app. The initial
            // result code is 0, so unless the app sets RESULT_OK, the signal resolves to an empty
            // string.
            context.sendOrderedBroadcast(
                intent,
                null,
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // the app did not answer: release the pending intent and resolve with no data
                        if (resultCode != Activity.RESULT_OK) {
                            sender.cancel()
                            deferredStringSignal.complete("")
                        }
                    }
                },
                null,
                0,
                null,
                null
            )

            deferredStringSignal
        }

        // The combined list is paired with ProfileListMapper.nonEmptyFilter, which removes the
        // empty strings left by apps that gave no answer.
        val result = t0_2.B(GlobalScope.async { requests.awaitAll() }, ProfileListMapper.nonEmptyFilter)
        // drop the cached signals for this key once the requests are done
        t0_2.c(result, CleanupAction(key, 0))
        // When the whitelist leaves no package, no broadcast is sent and the awaited list is
        // empty.
        return result
    }
}
