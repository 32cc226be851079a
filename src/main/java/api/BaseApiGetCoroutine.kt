/*
 * Performs an authenticated HTTPS GET as a suspending function. It awaits a token, builds the URL
 * from baseUrl and the path with outer slashes trimmed ("/profile.get/" becomes
 * ".../profile.get"), then awaits httpGetCoroutine in a child of the scope.
 */
package api

import android.net.TrafficStats
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class BaseApiGetCoroutine(
        private val client: TokenSource,
        private val profileApi: BaseApi,
        private val path: String,
        private val responseReader: (InputStream) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        val token = client.asFlow().await()

        val newThreadId = 10000
        // Tags this thread's socket traffic in TrafficStats with 10000.
        TrafficStats.setThreadStatsTag(newThreadId)
        // The query of the request URL is read but not used
        URL("${profileApi.baseUrl}/${path.trim('/')}").query
        val url = URL("${profileApi.baseUrl}/${path.trim('/')}")

        // A URL that does not yield an HTTPS connection fails here with IOException.
        val connection = url.openConnection() as? HttpsURLConnection
                ?: throw IOException("Cannot open connection")

        // httpGetCoroutine reads this flag through a lambda; it is set to true only on
        // cancellation, before rethrowing.
        val finished = Ref.BooleanRef()

        return try {

            scope.async { httpGetCoroutine(connection, token, { finished.element }, responseReader) }
                    .await()

        } catch (e: CancellationException) {
            finished.element = true
            throw e
        } finally {
            // Runs on success, on error and on cancellation.
            connection.disconnect()
        }
    }

}
