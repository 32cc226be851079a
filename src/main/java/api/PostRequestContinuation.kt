package api

import android.net.TrafficStats
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

// Resolves the token if none was given, opens the connection and awaits the request job,
// flagging the job as cancelled when the coroutine is cancelled.
internal suspend fun BaseApi.postRequest(
    tokenType: String?,
    tokenSource: TokenSource,
    urlPath: String,
    formParams: Map<String, String>?,
    cancellationToken: CoroutineScope
): JSONObject {
    // A null tokenType means the token is first fetched from tokenSource, suspending until it
    // arrives.
    val tType = tokenType ?: tokenSource.asFlow().await()

    TrafficStats.setThreadStatsTag(10000)

    // Slashes are trimmed from both ends of urlPath, so "/a/b/" gives "$baseUrl/a/b".
    val url = URL("${baseUrl}/${urlPath.trim('/')}")
    val conn = url.openConnection() as? HttpsURLConnection ?: throw IOException("Cannot open connection")

    val cancelled = Ref.BooleanRef()
    try {
        return cancellationToken.async { PostRequestJob(conn, tType, formParams, cancelled, this@postRequest).invoke() }.await()
    } catch (e: CancellationException) {
        // Tells the running job it was cancelled before rethrowing; the connection is disconnected
        // on every exit path.
        cancelled.element = true
        throw e
    } finally {
        conn.disconnect()
    }
}
