/*
 * A timer task that restores the client's reconnect delay to 100 ms and clears the reset timer.
 */
package api

import java.util.TimerTask

internal class ResetDelayTask(private val client: WebSocketClient) : TimerTask() {
    override fun run() {
        client.reconnectDelay = 100L
        client.resetTimer?.cancel()
        client.resetTimer = null
    }
}
