package api

/**
 * A null or empty token sends requests with no authorization, never an empty bearer.
 */
internal class NotificationAckClient(baseUrl: String, oauth2Token: String?) : BaseApi("${baseUrl}/v1", if(oauth2Token.isNullOrEmpty()) NoAuthorization else GameAccountBearer(oauth2Token)) {

    fun acknowledgeNotification(event: String?, token: String) {
        sendWithDefaults("notification.ack", mapOf("event" to event, "token" to token)).then(SessionResponseDataHandler(this))
    }
}
