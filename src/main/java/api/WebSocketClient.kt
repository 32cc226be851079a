/*
 * Keeps at most one PresenceWebSocket, built from the url, access token and session source.
 * connect and disconnect open and close it. The companion schedules reconnects on timers, with a
 * delay that ReconnectTask grows and ResetDelayTask restores. dispatchMessage parses incoming
 * frames and routes presence updates and notifications to the shared services.
 */
package api

import androidx.core.widget.t0_2
import app.friends3.UpdatePresences
import com.google.android.gms.common.internal.n_2
import com.sellerex.id.SupercellId
import com.sellerex.websocket.proxy.protocol.ServerMessage
import messages.ServerMessageDataCase
import java.util.Timer

internal class WebSocketClient(
    internal var url: String,
    internal var accessToken: String?,
    internal var tokenSource: String?
) {

    /**
     * The listener handed to every PresenceWebSocket that this client creates.
     */
    private val listener = WebSocketListenerImpl(this)
    /**
     * A null tokenSource gives no session; an empty one maps to NoTokenBearer, otherwise
     * SessionToken.
     */
    private val scidSession: TokenSource? get() = tokenSource?.let { if (it.isEmpty()) NoTokenBearer else SessionToken(it) }

    /**
     * While this is set, connect does nothing; disconnect clears it.
     */
    internal var connection: PresenceWebSocket? = null

    /**
     * The pending ReconnectTask timer. It is replaced on each schedule and cleared by the task
     * when it runs.
     */
    internal var reconnectTimer: Timer? = null
    internal var resetTimer: Timer? = null

    /**
     * While this is false, scheduleReconnect schedules nothing and ReconnectTask does not
     * reconnect.
     */
    internal var active = false
    /**
     * The base delay in ms, before jitter. ReconnectTask doubles it within 100 to 10000, and
     * ResetDelayTask sets it back to 100.
     */
    internal var reconnectDelay = 100L

    fun connect() {
        if (connection != null) return

        // An empty url or a missing access token leaves the client without a connection.
        val url = url.takeIf { it.isNotEmpty() } ?: return
        val accessToken = accessToken ?: return

        this.connection = PresenceWebSocket(url, accessToken, scidSession, listener)
    }

    fun disconnect() {
        resetTimer?.cancel()
        resetTimer = null

        connection?.let {
            // Clearing the field before closing lets a later connect open a new socket.
            connection = null
            t0_2.y(it.socketFlow, CloseSocketAction("Goodbye !"))
        }
    }

    companion object {

        fun scheduleReconnect(client: WebSocketClient) {
            if (client.active) {
                // Adds 0 to 999 ms of jitter, so a 400 ms delay gives a wait of 400 to 1399 ms.
                val reconnectDelay = client.run { reconnectDelay + (Math.random() * 1000).toLong() }

                // Cancelling any earlier timer keeps only one reconnect pending.
                client.reconnectTimer?.cancel()
                client.reconnectTimer =
                    Timer("WebSocketClient.reconnect", false).also {
                        it.schedule(ReconnectTask(client), reconnectDelay)
                    }
            }
        }

        /**
         * Restores the base delay after 10 s unless the timer is cancelled first, as disconnect
         * does.
         */
        fun scheduleDelayReset(client: WebSocketClient) {
            client.resetTimer?.cancel()
            client.resetTimer =
                Timer("WebSocketClient.resetReconnectDelay", false)
                    .also { it.schedule(ResetDelayTask(client), 10000L) }
        }

        fun dispatchMessage(data: ByteArray) {
            // Frames that fail to parse are dropped without any report.
            val message = try {
                ServerMessage.parseFrom(data)
            } catch (ex: Exception) {
                return
            }

            when(message.dataCase) {
                ServerMessageDataCase.PRESENCE -> {
                    // Presence updates are dispatched only when the config enables them and a user
                    // is signed in.
                    if (SupercellId.sharedServices.config.webSocketPresenceEnable && SupercellId.sharedServices.isSignedIn()) {
                        val presences = n_2.g(message.presence.presencesList)
                        presences.toString()

                        SupercellId.sharedServices.presences.dispatch(UpdatePresences(presences, emptySet()))
                    }
                }

                ServerMessageDataCase.NOTIFICATION -> {
                    // Notifications are dropped when no activity is presenting or when the config
                    // disables them.
                    val activity = SupercellId.presentingActivity ?: return

                    if (SupercellId.sharedServices.config.webSocketNotificationsEnabled)  {
                        message.notification.kindCase.name

                        SupercellId.sharedServices.notificationQueue.addToQueue(activity, message.notification)
                    }
                }

                else -> Unit
            }

        }
    }
}
