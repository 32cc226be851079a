package api

import okhttp3.Response
import okio.ByteString

/**
 * Callbacks get a PresenceWebSocket; onFailure's response is nullable when none was received.
 */
internal interface SocketListener {
    fun onOpen(webSocket: PresenceWebSocket, response: Response)
    fun onFailure(webSocket: PresenceWebSocket, t: Throwable, response: Response?)
    fun onClosed(webSocket: PresenceWebSocket)
    fun onClosing(webSocket: PresenceWebSocket)
    fun onTextMessage(webSocket: PresenceWebSocket, text: String)
    fun onBinaryMessage(webSocket: PresenceWebSocket, bytes: ByteString)
}
