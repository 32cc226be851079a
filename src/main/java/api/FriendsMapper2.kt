package api

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 merges a list of friend maps into one; mode 1 fetches friends for an account.
 */
private class FriendsListFunction(private val mode: Int): Lambda<Any>(1), Function1<Any?, Any> {
    companion object {
        val MERGE_ALL = FriendsListFunction(0)
        val FETCH_FRIENDS = FriendsListFunction(1)
    }

    override fun invoke(p1: Any?): Any {
        // reduce throws on an empty list; on duplicate keys the later map wins.
        return if(mode == 0) (p1 as List<Map<String, Any?>>).reduce { acc, element -> acc + element }
        else {
            p1 as IdSocialAccount
            // An account without an id yields an empty list and no request.
            p1.getAccountId()?.let {
                val profileApi = SupercellId.sharedServices.profileApi()
                profileApi.sendWithDefaults("friends.list", mapOf("scid" to it.value)).then(ResponseDataMapper(profileApi)).then(FriendsArrayExtractor.EXTRACTOR).then(ParseFriendsFunctionRef(FriendInfo.Companion))
            } ?: DeferredResult.completed(emptyList<Map<String, Any?>>())
        }
    }
}
