/*
 * Closes the socket with status 1000, normal closure, and reason i.
 */
package api

import okhttp3.WebSocket

class CloseSocketAction(private val i: String?) : Function1<WebSocket, Unit> {
    private val j = 1000
    override operator fun invoke(p1: WebSocket) {
        p1.close(j, i)
    }
}
