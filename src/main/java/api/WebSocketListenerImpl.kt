/*
 * Handles events from a presence web socket for one WebSocketClient. Closing, failure, binary and
 * open events are dropped when they come from a socket other than the client's current connection.
 * Closing and failure disconnect and schedule a reconnect, and a 401 failure also clears the
 * access token. A successful open clamps the reconnect delay, drops any pending reconnect timer
 * and schedules a delay reset. It then reloads presence accounts if presence is enabled and the
 * user is signed in.
 */
package api

import com.sellerex.id.SupercellId
import androidx.core.widget.t0_2
import okhttp3.Response
import okio.ByteString

internal class WebSocketListenerImpl(private val owner: WebSocketClient) : SocketListener {
    override fun onClosing(webSocket: PresenceWebSocket) {
        if (webSocket != owner.connection) {
            return
        }

        owner.disconnect()
        WebSocketClient.scheduleReconnect(owner)
    }

    override fun onClosed(webSocket: PresenceWebSocket) {
        // Sends a close action into the socket's flow for any socket, whether it is current or
        // stale.
        t0_2.y(webSocket.socketFlow, CloseSocketAction(null))
    }

    override fun onFailure(webSocket: PresenceWebSocket, t: Throwable, response: Response?) {
        t.message

        response.toString()

        if (webSocket != owner.connection) {
            return
        }

        // Only a 401 handshake response clears the stored access token; other failures keep it
        // across the reconnect.
        if (response != null && response.code == 401) {
            owner.accessToken = null
        }

        owner.disconnect()

        WebSocketClient.scheduleReconnect(owner)
    }

    override fun onBinaryMessage(webSocket: PresenceWebSocket, data: ByteString) {
        if (webSocket != owner.connection) {
            return
        }

        // The payload bytes go to the static dispatcher, not to the owner instance.
        WebSocketClient.dispatchMessage(data.toByteArray())
    }

    override fun onTextMessage(webSocket: PresenceWebSocket, text: String) {
        webSocket == owner.connection
    }
    
    override fun onOpen(webSocket: PresenceWebSocket, response: Response) {
        if (webSocket != owner.connection) {
            // A stale socket that opens late is closed right away and changes no client state.
            t0_2.y(webSocket.socketFlow, CloseSocketAction(null))

            return
        }

        response.toString()

        val delay  = owner.reconnectDelay
        // Keeps the delay within 100 to 10000: 50 becomes 100, 30000 becomes 10000, and 2000 stays
        // as it is.
        owner.reconnectDelay = when {
            delay < 100 -> 100
            delay > 10000 -> 10000
            else -> delay
        }

        // Any pending reconnect timer is cancelled and dropped now that the current socket is
        // open.
        owner.reconnectTimer?.cancel()
        owner.reconnectTimer = null

        WebSocketClient.scheduleDelayReset(owner)

        if (!SupercellId.sharedServices.config.webSocketPresenceEnable || !SupercellId.sharedServices.isSignedIn()) {
            return
        }
        
        SupercellId.sharedServices.presences.loadAccounts()

        return
    }
}
