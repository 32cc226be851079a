/*
 * A timer task that doubles the client's reconnect delay within 100 to 10000 ms and clears its own
 * timer. It then reconnects the client if the client is still active.
 */
package api

import java.util.TimerTask

internal class ReconnectTask(private val client: WebSocketClient) : TimerTask() {
    override fun run() {
        // For example, 100 becomes 200, 8000 becomes 10000 and 0 becomes 100.
        client.reconnectDelay = (client.reconnectDelay * 2).let {
            when {
                it < 100L -> 100L
                it > 10000L -> 10000L
                else -> it
            }
        }

        client.reconnectTimer?.cancel()
        client.reconnectTimer = null

        if (client.active) {
            client.disconnect()
            client.connect()
        }
    }
}
