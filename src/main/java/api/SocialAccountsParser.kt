/*
 * Turns a JSON array of social accounts into a Friends grouping. Each entry's type, from
 * SocialAccountConverter, decides its place. Scid accounts are parsed as FriendInfo, and app
 * accounts become sent friend requests. Afterwards the FriendInfo list is split by relationship
 * status.
 */
package api

import app.friends4.FriendInfo
import app.friends4.FriendRequestSentToAppAccount
import app.friends4.Friends
import app.friends4.SocialAccountConverter
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import org.json.JSONArray
import org.json.JSONException
import java.text.ParseException

internal class SocialAccountsParser(private val parser: FriendInfo.Companion) : Function1<JSONArray, Friends> {
    override fun invoke(array: JSONArray): Friends {
        val friends = mutableListOf<FriendInfo>()
        val invitesSentToLeavesAccount = mutableListOf<FriendRequestSentToAppAccount>()

        val arrayLength = array.length()
        for (accountIndex in 0 until arrayLength) {
            try {
                // Entries that are not objects are skipped without error.
                val account = array.optJSONObject(accountIndex) ?: continue

                // Try to parse the account to determine its type
                when (val socialAccount = SocialAccountConverter.fromJson(account)) {
                    is IdSocialAccount.Scid -> {
                        friends += FriendInfo(account)
                    }

                    is IdSocialAccount.AppAccount -> {
                        invitesSentToLeavesAccount += FriendRequestSentToAppAccount(account)
                    }

                    else -> {}
                }
            } catch (e: JSONException) {
                // A JSON or parse failure drops only this entry, and the loop moves on to the next
                // one. Other exception types still propagate.
                e.localizedMessage
            } catch (e: ParseException) {
                e.localizedMessage
            }
        }

        // Arguments go in this order: friends, requests sent, app-account invites, requests
        // received, and an always-empty list. FriendInfo entries with any other relationship
        // appear in none of them.
        return Friends(
            friends.filter { it.relationship is IdRelationshipStatus.Acquaintance.Friends },
            friends.filter { it.relationship is IdRelationshipStatus.Acquaintance.RequestSent },
            invitesSentToLeavesAccount,
            friends.filter { it.relationship is IdRelationshipStatus.Acquaintance.RequestReceived },
            emptyList(),
        )
    }
}
