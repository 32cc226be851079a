/*
 * Sends one HTTPS GET with an OAuth2 token inside the caller's coroutine scope and returns what
 * the request produces.
 */
package api

import android.net.TrafficStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.httpsGet(url: String, oauth2Token: String): Any? {
    // Tags this thread's sockets for TrafficStats accounting.
    TrafficStats.setThreadStatsTag(10000)
    // An http URL does not give an HttpsURLConnection, so it fails here.
    val connection = URL(url).openConnection() as? HttpsURLConnection ?: throw IOException("Cannot open connection")
    val aborted = Ref.BooleanRef()
    return try {
        try {
            // The request gets the aborted flag so that it can see a later cancellation.
            async { SecurityGetRequest(connection, oauth2Token, aborted).send() }.await()
        } catch (e: CancellationException) {
            // Tell the running request that its result is no longer wanted
            aborted.element = true
            throw e
        }
    } finally {
        // Runs after success, failure and cancellation, so the connection is always released.
        connection.disconnect()
    }
}
