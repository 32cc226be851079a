/*
 * Notification2 subclass that carries the social account tied to a cancelled friend request.
 */
package app.friends4

import com.sellerex.id.model.IdSocialAccount

class FriendRequestCancelledEvent(val account: IdSocialAccount, holder: TokenArgs) : Notification2(holder)
