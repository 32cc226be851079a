/*
 * Acts as a callback whose kind picks the job. Kind 0 turns a list of in-game friend info objects
 * into FriendRow entries and gives them to an IngameFriendsFragment. Any other kind forwards an
 * Either result to FriendsFragment's static handler. Each branch casts the fragment without a
 * check, so the fragment's type has to match the kind.
 */
package friends

import androidx.fragment.app.Fragment
import util.ListUtils
import app.friends4.IngameFriendInfo
import app.profile.FriendsFragment
import app.ui.Either

internal class FriendListMapper(private val kind: Int, private val fragment: Fragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val friends = p1 as List<*>
                val context = fragment as IngameFriendsFragment
                // The list is presized from ListUtils.collectionSizeOrDefault with 10 as the
                // fallback.
                val mappedFriends = ArrayList<FriendRow>(ListUtils.collectionSizeOrDefault(friends, 10))
                friends.forEach { obj ->
                    val item = obj as IngameFriendInfo
                    // Each FriendRow copies the friend's account, names, image, Facebook flag and
                    // profile, and takes false as its last argument.
                    val row = FriendRow(
                        item.appAccount,
                        item.username,
                        item.realname,
                        item.imageUrl,
                        item.isFacebookFriend,
                        item.profile,
                        false
                    )
                    mappedFriends.add(row)
                }

                // The rows are handed over in one call, only after every item is mapped.
                context.updateRows(mappedFriends)
            }

            else -> {
                FriendsFragment.onFriendsResult(fragment as FriendsFragment, p1 as Either<*, *>)
            }
        }
    }
}
