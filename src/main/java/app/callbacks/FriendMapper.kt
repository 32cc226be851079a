/*
 * Converts friend data into IdFriend from either a protocol Friend or a JSON object. Both paths
 * pick the profile image the same way: an image URL first, then an avatar, otherwise Empty.
 */
package app.callbacks

import com.sellerex.id.IdFriend
import com.sellerex.id.model.ProfileImage
import com.sellerex.websocket.proxy.protocol.notifications.friends.Friend
import org.json.JSONException
import org.json.JSONObject
import app.friends4.SocialAccountConverter

object FriendMapper {

    /**
     * Parses a [Friend] object into an [IdFriend] object
     *
     * @return IdFriend if the [Friend] was correctly parsed, otherwise null
     */
    fun toIdFriend(friend: Friend): IdFriend? {
        // Returns null if the account cannot be converted or has no account id.
        val socialAccount = SocialAccountConverter.fromProtocol(friend.account) ?: return null

        val scid = socialAccount.accountId?.value ?: return null
        val name = friend.name
        val avatarImage = friend.image?.avatarImage
        val imageUrl = friend.image?.imageUrl

        // Example: with both imageUrl and avatarImage set, the result is Image(imageUrl).
        val profileImage = when {
            imageUrl != null -> ProfileImage.Image(imageUrl)
            avatarImage != null -> ProfileImage.Avatar(avatarImage)
            else -> ProfileImage.Empty
        }

        return IdFriend(scid, name, profileImage)
    }

    /**
     * Returns an [IdFriend] from a [Friend] JSONObject
     */
    fun parseIdFriend(jsonObject: JSONObject): IdFriend? = try {
        // getString throws JSONException if scid is missing, so the catch below returns null.
        val scid = jsonObject.getString("scid")
        // A missing or non-string name becomes "", and a non-string image field counts as absent.
        val name = jsonObject.opt("name") as? String ?: ""
        val avatarImage = jsonObject.opt("avatarImage") as? String
        val imageUrl = jsonObject.opt("imageURL") as? String
        val profileImage = when {
            imageUrl != null -> ProfileImage.Image(imageUrl)
            avatarImage != null -> ProfileImage.Avatar(avatarImage)
            else -> ProfileImage.Empty
        }
        IdFriend(scid, name, profileImage)
    } catch (e: JSONException) {
        e.localizedMessage
        null
    }

}
