package api

import okhttp3.Response
import okio.ByteString

/**
 * Callbacks get a SocketConnection; onFailure's response is nullable when none was received.
 */
interface SocketListener {
    fun onOpen(webSocket: SocketConnection, response: Response)
    fun onFailure(webSocket: SocketConnection, t: Throwable, response: Response?)
    fun onClosed(webSocket: SocketConnection)
    fun onClosing(webSocket: SocketConnection)
    fun onTextMessage(webSocket: SocketConnection, text: String)
    fun onBinaryMessage(webSocket: SocketConnection, bytes: ByteString)
}
