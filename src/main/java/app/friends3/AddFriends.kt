/*
 * Merges new friends into the list and clears the initial flag.
 */
package app.friends3

import androidx.appcompat.app.b_2
import com.sellerex.id.IdFriend

data class Add(val newFriends : List<IdFriend>,) : b_2<IdFriendsData>(){
    override fun invoke(oldS: IdFriendsData?): IdFriendsData? =
            oldS?.run {
                // New entries come first and replace old ones with the same account id.
                IdFriendsData(
                        newFriends
                                .plus(friends.filterNot { f -> f.accountId in newFriends.map { it.accountId } })
                        , false)
            }
}
