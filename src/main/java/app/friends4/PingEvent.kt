package app.friends4

/**
 * A ping from the server, answered with a "pong" tracking event carrying its tracking id.
 */
class PingEvent(val trackingId: String, args: TokenArgs) : Notification2(args)
