package app.friends3

import com.sellerex.id.IdFriend

data class ResetToFriends(val friends: List<IdFriend>) : StoreTransformer<IdFriendsData?> {

    override fun invoke(t: IdFriendsData?): IdFriendsData? {
        // Ignores the current state; the given list replaces it, flagged true.
        return IdFriendsData(friends, true)
    }

    override fun toString(): String = "ResetTo(friends=$friends)"
}
