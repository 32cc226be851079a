/*
 * Holds two friend-list steps chosen by mode. Mode 0 merges a list of maps into one map, and mode
 * 1 asks the shared profile API for an account's friends and parses them.
 */
package api

import androidx.core.widget.B
import app.friends4.FriendInfo
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import kotlin.jvm.internal.Lambda

internal class FriendsMapper2(private val mode: Int): Lambda<Any>(1), Function1<Any?, Any> {
    companion object {
        val MERGE_ALL = FriendsMapper2(0)
        val FETCH_FRIENDS = FriendsMapper2(1)
    }

    override fun invoke(p1: Any?): Any {
        // reduce throws on an empty list, and later keys win: [{a:1},{a:2,b:3}] gives {a:2,b:3}.
        return if(mode == 0) (p1 as List<Map<String, Any?>>).reduce { acc, element -> acc + element }
        else {
            p1 as IdSocialAccount
            // If there is no account id, no request is sent and b2_2.a gets an empty list.
            p1.accountId?.let {
                val profileApi = SupercellId.sharedServices.profileApi
                profileApi.send("friends.list", mapOf("scid" to it.value)).B(ResponseDataMapper(profileApi)).B(FriendsArrayExtractor.EXTRACTOR).B(ParseFriendsFunctionRef(FriendInfo.Companion))
            } ?: b2_2.a(emptyList<Map<String, Any?>>())
        }
    }
}
