package app.ingame

import app.friends4.AddIngameFriends
import app.friends4.TokenArgs
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends

object AddIngameFriendsMapper {

    /**
     * The token is what the "add" acknowledgement sends back.
     */
    fun map(add: NotificationAddIngameFriends, args: TokenArgs): AddIngameFriends = AddIngameFriends(add.token, args)
}
