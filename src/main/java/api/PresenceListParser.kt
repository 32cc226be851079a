/*
 * Decodes a PresenceMessage protobuf from the stream, passes its presence list to n_2.g and
 * returns that result.
 */
package api

import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage
import java.io.InputStream

internal object PresenceListParser : (InputStream) -> Any? {
    override fun invoke(stream: InputStream): Any? {
        return com.google.android.gms.common.internal.n_2.g(PresenceMessage.parseFrom(stream).presencesList)
    }
}
