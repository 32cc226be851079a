/*
 * Performs an HTTPS GET on a caller-prepared connection, passes the response stream to a reader
 * and returns the reader's result. Headers add the locale, the user agent, the device id when
 * known and a bearer token when one is non-empty. Only 200 and 201 succeed. A 401 sent with a
 * token becomes a BearerException, and any other code becomes a StatusCodeException carrying the
 * URL and the code.
 */
package api

import app.drawable.VectorPathKt.localeTag
import app.drawable.VectorPathKt.userAgent
import com.sellerex.id.SupercellId
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

internal suspend inline fun <T> httpGetCoroutine(
    connection: HttpsURLConnection,
    authToken: String?,
    isCancelled: () -> Boolean,
    crossinline reader: (InputStream) -> T
): T {
    try {
        connection.requestMethod = "GET"
        // Both timeouts are 60000 ms: one minute for connecting and one for reading.
        connection.connectTimeout = 60000
        connection.readTimeout = 60000
        connection.setRequestProperty(
            "Accept-Language",
            localeTag(SupercellId.sharedServices.config.locale)
        )
        connection.setRequestProperty(
            "User-Agent",
            userAgent(SupercellId.sharedServices.config)
        )

        DeviceIdProvider.deviceId?.let { deviceId ->
            connection.setRequestProperty("X-Supercell-Device-Id", deviceId)
        }
        if (!authToken.isNullOrEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer $authToken")
        }
        val responseCode = connection.responseCode
        if (responseCode == 200 || responseCode == 201) {
            // use closes the stream even when the reader throws.
            val result = connection.inputStream.use { stream ->
                reader(stream)
            }
            Objects.toString(connection.url)
            Objects.toString(result)
            return result
        } else {
            // Without a token, a 401 is treated as a plain bad status rather than a rejected
            // bearer.
            if (!authToken.isNullOrEmpty() && connection.responseCode == 401) {
                throw BearerException(authToken)
            }
            throw StatusCodeException(
                "Wrong response code ${connection.url} ${connection.responseCode}",
                connection.responseCode
            )
        }
    } catch (ex: Exception) {
        // A failure after cancellation is reported as a cancellation
        if (isCancelled()) {
            // The original error stays attached as the cause through initCause.
            val cancellationException = CancellationException()
            cancellationException.initCause(ex)
            throw cancellationException
        }
        throw ex
    }
}
