/*
 * Performs one authenticated GET on a prepared HTTPS connection and returns the body parsed as
 * JSON. send sets the method, 60-second connect and read timeouts, locale, user agent, an optional
 * device id and the bearer token, then checks the status. Only 200 and 201 are parsed; every other
 * status throws. When the shared job flag is set, any exception is rethrown as a
 * CancellationException with the original as its cause.
 */
package api

import com.sellerex.id.SupercellId
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.drawable.localeTag
import app.drawable.userAgent

internal class SecurityGetRequest(
    private val connection: HttpsURLConnection,
    private val token: String,
    private val job: Ref.BooleanRef
) {
    fun send(): JSONObject {
        return try {
            val connection = connection.apply {
                requestMethod = "GET"
                connectTimeout = 60000
                readTimeout = 60000
                setRequestProperty("Accept-Language", SupercellId.sharedServices.config.locale.localeTag())
                setRequestProperty("User-Agent", SupercellId.sharedServices.config.userAgent())
                // The device id header is sent only when an id is available.
                DeviceIdProvider.deviceId?.let {
                    setRequestProperty("X-Supercell-Device-Id", it)
                }
                setRequestProperty("Authorization", "Bearer $token")
            }
            connection.requestMethod
            connection.url
            if (connection.responseCode != HttpURLConnection.HTTP_OK && connection.responseCode != HttpURLConnection.HTTP_CREATED) {
                // A 401 becomes BearerException carrying the token; any other status becomes
                // StatusCodeException with the code.
                if (connection.responseCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw StatusCodeException("Wrong response code ${connection.url} ${connection.responseCode}", connection.responseCode)
                }
                throw BearerException(token)
            } else {
                // The whole body is read and the reader closed by use before parsing; malformed
                // JSON throws and goes through the catch below.
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).also {
                    connection.url
                }
            }
        } catch (e: Exception) {
            if (job.element) throw CancellationException().apply { initCause(e) }
            throw e
        }
    }
}
