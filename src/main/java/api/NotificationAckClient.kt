/*
 * Sends notification acknowledgements to the v1 path of the base URL, with an account token only
 * when a non-empty one is given.
 */
package api

import androidx.core.widget.B

internal class NotificationAckClient(baseUrl: String, oauth2Token: String?) : BaseApi("${baseUrl}/v1", if(oauth2Token.isNullOrEmpty()) NoTokenBearer else GameAccountToken(oauth2Token)) {

    fun acknowledgeNotification(event: String?, token: String) {
        send("notification.ack", mapOf("event" to event, "token" to token)).B(SessionResponseDataHandler(this))
    }
}
