/*
 * A friend entry in the in-game list that holds account data and the public profile, and derives
 * the name and subtitle it shows.
 */
package friends

import app.friends4.PublicProfilePartial
import app.ui.Comparable
import com.sellerex.id.R

data class FriendRow(
    val appAccount: String,
    val username: String?,
    val realname: String?,
    val imageUrl: String?,
    val isFacebookFriend: Boolean,
    val profile: PublicProfilePartial,
    val seen: Boolean
) : Comparable {

    override val rank: Int = R.layout.fragment_ingame_friends_list_item_friend
    val account = profile.account
    /**
     * When the profile has an account id, the profile name wins; otherwise realname is used, then
     * username. For example, no id, a null realname and username "sam" give "sam".
     */
    val displayName = if (account.accountId != null) profile.name else realname ?: username
    /**
     * The username is used as subtitle only when it differs from the display name, so it never
     * shows twice.
     */
    val subtitle = if (displayName == username) null else username

    override fun isAdjacentTo(other: Comparable): Boolean = when (other) {
        is FriendRow -> {
            // imageUrl, isFacebookFriend and appAccount are not compared here.
            displayName == other.displayName &&
                subtitle == other.subtitle &&
                seen == other.seen &&
                profile.relationship == other.profile.relationship &&
                profile.blockIncomingFriendRequests == other.profile.blockIncomingFriendRequests
        }
        else -> false
    }

    /**
     * Rows are the same item when their app accounts match, even if other fields differ.
     */
    override fun isWithin(other: Comparable): Boolean = other is FriendRow && other.appAccount == appAccount
}
