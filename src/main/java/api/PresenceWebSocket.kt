/*
 * Receives OkHttp WebSocket callbacks for presence and forwards each one to the SocketListener,
 * passing itself as the source. At construction, socketFlow combines the token source's flow with
 * a WebSocketConnector that opens sockets with this object as their listener. When no token source
 * is given, a fallback flow is used instead.
 */
package api

import app.callbacks.DelegateCallback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class PresenceWebSocket(
    url: String,
    appToken: String,
    tokenSource: TokenSource?,
    listener: WebSocketListenerImpl
) : WebSocketListener() {

    companion object {
        /**
         * One OkHttp client, taken from ClientSingletons on first use and shared by every
         * WebSocketConnector.
         */
        val CLIENT = lazy { ClientSingletons.CLIENT() as OkHttpClient }
    }

    val listener: SocketListener = listener

    val socketFlow =
        androidx.core.widget.t0_2.F((tokenSource?.asFlow() ?: com.google.crypto.tink.shaded.protobuf.b2_2.a(null)), WebSocketConnector(appToken, url, this))
            .also { androidx.core.widget.t0_2.h(it, DelegateCallback(this, 1)) }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        listener.onClosed(this)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        listener.onClosing(this)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        listener.onFailure(this, t, response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        listener.onTextMessage(this, text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        listener.onOpen(this, response)
    }

    /**
     * Binary frames arrive here, while text frames go to the other onMessage overload.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        listener.onBinaryMessage(this, bytes)
    }
}
