/*
 * Groups three callbacks selected by caseIndex and exposes them as shared companion instances.
 * WEBSOCKET_UPDATE turns the shared web socket on or off from connectivity and config, and
 * PARSE_EVENT wraps JSON into a BoundScidToken. LOG_ERROR takes an exception.
 */
package app.callbacks

import app.friends4.BoundScidToken
import app.ui.ImageLoader
import app.ui.RemoteConfiguration
import com.sellerex.id.SupercellId
import org.json.JSONObject

class WebSocketAction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val config = p1 as RemoteConfiguration?
                val enabled = SupercellId.isOnline && SupercellId.sharedServices.config.webSocketEnabled
                if (enabled) SupercellId.updateSharedServices()
                val mgr = SupercellId.sharedServices.webSocket
                // Nothing happens when the state is unchanged, so repeated calls never restart a
                // live connection.
                if (mgr.active != enabled) {
                    mgr.active = enabled
                    // Keep the reconnect delay between 100 and 10000 ms
                    mgr.reconnectDelay = when {
                        // For example, 50 ms becomes 100, 30000 becomes 10000, and 2500 stays as
                        // it is.
                        mgr.reconnectDelay < 100L -> 100L
                        mgr.reconnectDelay > 10000L -> 10000L
                        else -> mgr.reconnectDelay
                    }
                    // Any pending reconnect is cancelled before connect or disconnect, so it
                    // cannot fire against the new state.
                    mgr.reconnectTimer?.cancel()
                    mgr.reconnectTimer = null
                    if (mgr.active) mgr.connect() else mgr.disconnect()
                }
                return Unit
            }
            1 -> {
                val json = p1 as JSONObject
                return BoundScidToken(json)
            }
            else -> {
                val err = p1 as Exception
                ImageLoader.bitmapCache
                err.localizedMessage
                return Unit
            }
        }
    }
    companion object {
        val WEBSOCKET_UPDATE = WebSocketAction(0)
        val PARSE_EVENT = WebSocketAction(1)
        val LOG_ERROR = WebSocketAction(2)
    }
}
