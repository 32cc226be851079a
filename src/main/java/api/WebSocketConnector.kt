/*
 * Opens a presence WebSocket for a given account token. It packs a ClientToken protobuf and
 * encodes it as URL-safe Base64 without line breaks. That value goes into the "token" query
 * parameter, and the connection runs through the shared client with PresenceWebSocket as its
 * listener.
 */
package api

import android.net.Uri
import android.util.Base64
import com.sellerex.id.SupercellId
import com.sellerex.websocket.proxy.protocol.ClientToken
import okhttp3.Request
import okhttp3.WebSocket
import messages.ClientPlatform
import app.drawable.localeTag

internal class WebSocketConnector(
    private val appToken: String,
    private val url: String,
    private val listener: PresenceWebSocket
) : (String?) -> WebSocket {

    override fun invoke(accountToken: String?): WebSocket {
        val request = Request.Builder()
            .url(Uri.parse(url).buildUpon().appendQueryParameter("token", Base64.encodeToString(ClientToken.newBuilder().apply {
                version = 1
                sdkVersion = 4956
                platform = ClientPlatform.PLATFORM_ANDROID
                // androidId and accountToken are set only when present, so a null account token
                // leaves that field unset.
                DeviceIdProvider.deviceId?.let { androidId = it }
                this.appToken = this@WebSocketConnector.appToken
                accountToken?.let { this.accountToken = it }
                language = SupercellId.sharedServices.config.locale.localeTag()
            }.build().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)).build().toString())
            .build()
        return PresenceWebSocket.CLIENT.value.newWebSocket(request, listener)
    }
}
