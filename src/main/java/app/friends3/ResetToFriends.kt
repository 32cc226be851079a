/*
 * Replaces any friends data, even null, with the given friends list and a second argument of true.
 */
package app.friends3

import androidx.appcompat.app.b_2

import com.sellerex.id.IdFriend

data class ResetToFriends(val friends: List<IdFriend>) : b_2<IdFriendsData>() {

    override fun invoke(t: IdFriendsData?): IdFriendsData? {
        return IdFriendsData(friends, true)
    }

    override fun toString(): String = "ResetTo(friends=$friends)"
}
