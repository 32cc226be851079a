/*
 * Value object for the sender of a pending friend request, with equality and hashing over scid,
 * name and image.
 */
package app.friends4

import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender

class PendingFriend(
        val scid: String,
        val name: String?,
        val image: ProfileImage,
) {

    /**
     * Builds from the protocol sender, turning an empty name into null so a missing name has a
     * single form, and mapping the image through ProfileImageMapper.
     */
    constructor(message: FriendRequestSender): this(message.fromScid, message.name?.ifEmpty { null }, ProfileImageMapper.toProfileImage(message.image))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingFriend) return false

        if (scid != other.scid) return false
        if (name != other.name) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same three fields equals compares, with a null
     * name counting as 0.
     */
    override fun hashCode(): Int {
        var result = scid.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdPendingFriend(scid=$scid, name=$name, image=$image)"
    }


}
