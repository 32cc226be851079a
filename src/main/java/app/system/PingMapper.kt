package app.system

import app.friends4.FriendRequest
import app.friends4.TokenArgs
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing

/**
 * A ping carries only its token, which the "pong" answer tracks.
 */
fun NotificationPing.toRefreshToken(args: TokenArgs): FriendRequest = FriendRequest(token, args)
