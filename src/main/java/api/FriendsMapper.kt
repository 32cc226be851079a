package api

import app.friends4.IngameFriendInfo
import app.friends4.PublicProfilePartial
import com.sellerex.id.IdIngameFriend
import org.json.JSONArray

/**
 * Pairs each in-game friend with the profile fetched for its account, in the order of [friends];
 * friends whose account got no profile are left out. The input is the list of "profiles" arrays of
 * every batch.
 */
internal class FriendsMapper(private val friends: List<IdIngameFriend>) : (List<JSONArray>) -> Any? {
    override fun invoke(p1: List<JSONArray>): Any? {
        val profiles = p1.flatMap { array ->
            (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let { json -> runCatching { PublicProfilePartial(json) }.getOrNull() }
            }
        }.associateBy { it.account }
        return friends.mapNotNull { friend ->
            profiles[friend.account]?.let {
                IngameFriendInfo(it, friend.appAccount, friend.username, friend.realname, friend.imageUrl, friend.isFacebookFriend)
            }
        }
    }
}
