package api

import app.friends4.FriendInfo
import org.json.JSONArray

/**
 * Parses each object of the friends array through FriendInfo's JSON constructor; an entry without a scid fails the whole list.
 */
internal class ParseFriendsFunctionRef(private val e: FriendInfo.Companion) : Function1<JSONArray, List<FriendInfo>> {
    override fun invoke(p0: JSONArray): List<FriendInfo> =
        (0 until p0.length()).mapNotNull { p0.optJSONObject(it)?.let(::FriendInfo) }
}
