/*
 * Builds new friends data without any friend whose account id equals the given one, passing false
 * as the second argument. Null input stays null, and toString names only the account.
 */
package app.friends3

import androidx.appcompat.app.b_2

import com.sellerex.id.IdFriend
import com.sellerex.id.model.AccountId

data class RemoveFriend(val account: AccountId) : b_2<IdFriendsData>() {
    override fun invoke(t: IdFriendsData?): IdFriendsData? {
        if (t == null) {
            return null
        }
        val updatedFriends = ArrayList<IdFriend>()
        t.friends.forEach { friend ->
            if(friend.accountId != account) {
                updatedFriends.add(friend)
            }
        }
        return IdFriendsData(updatedFriends, false)
    }

    override fun toString(): String = "Remove(account=$account)"
}
