/*
 * Runs one blocking HTTPS POST and parses the reply as JSON. The connection gets timeouts, locale,
 * user agent, an optional device id and an optional bearer token. Any given form fields are joined
 * with "&" through QueryParamEncoder and written at a fixed length. Statuses other than 200 and
 * 201 are thrown as exceptions. Any failure is rethrown as a CancellationException once the shared
 * cancellation flag is set.
 */
package api

import app.drawable.localeTag
import app.drawable.userAgent
import com.sellerex.id.SupercellId
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class PostRequestJob(
    private val connection: HttpsURLConnection,
    private val authToken: String?,
    private val headers: Map<String, String>?,
    private val cancellation: Ref.BooleanRef,
    private val client: BaseApi,
) {
    fun invoke(): JSONObject {
        try {
            val connection = connection.apply {
                requestMethod = "POST"
                doOutput = true
                // Both timeouts are 60 000 ms, so a stalled server can block the caller for up to
                // a minute at connect and again at read.
                connectTimeout = 60000
                readTimeout = 60000

                setRequestProperty("Accept-Language", SupercellId.sharedServices.config.locale.localeTag())
                setRequestProperty("User-Agent", SupercellId.sharedServices.config.userAgent())

                DeviceIdProvider.deviceId?.let { setRequestProperty("X-Supercell-Device-Id", it) }

                // A null or empty token sends no Authorization header, and it also disables the
                // 401 mapping below.
                if (!authToken.isNullOrEmpty()) {
                    setRequestProperty("Authorization", "Bearer $authToken")
                }
            }

            if (headers == null) {
                connection.url.toString()
            }

            if (headers != null) {
                // The UTF-8 bytes are built once, so their exact length can be declared before the
                // body is written.
                val postContent = headers.entries.joinToString("&", transform = QueryParamEncoder.instance).toByteArray(Charsets.UTF_8)
                connection.url.toString()
                headers.entries.joinToString("&", transform = QueryParamEncoder.instance)
                // Fixed-length streaming must be set before outputStream is opened, and the
                // written body must match this size exactly.
                connection.setFixedLengthStreamingMode(postContent.size)

                connection.outputStream.use {
                    it.write(postContent);
                    it.flush()
                }
            }

            // A 401 with a non-empty token throws BearerException carrying that token. A 401
            // without a token, or a status such as 500, throws StatusCodeException with the code.
            if (connection.responseCode != 200 && connection.responseCode != 201) {
                if (!authToken.isNullOrEmpty() && 401 == connection.responseCode) {
                    throw BearerException(authToken)
                }

                throw StatusCodeException(
                    "Wrong response code " + connection.url + " " + connection.responseCode,
                    connection.responseCode
                )
            }

            // The whole body is read into memory; invalid JSON makes the JSONObject constructor
            // throw, and that exception goes through the same catch.
            val response = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }

            connection.url.toString()

            return JSONObject(response)
        } catch (e: Exception) {
            // The flag is checked only after a failure, so a request that succeeds despite
            // cancellation still returns its JSON; the original exception becomes the cause.
            if (cancellation.element) {
                val thrown = CancellationException(null as String?)
                thrown.initCause(e)
                throw thrown as Throwable
            }

            throw e
        }
    }
}
