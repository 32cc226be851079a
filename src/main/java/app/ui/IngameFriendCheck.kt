package app.ui

import app.friends4.Friends
import com.sellerex.id.SupercellId

// True when at least one in-game friend is not among the known accounts
object IngameFriendCheck : (Friends) -> Boolean {

    override fun invoke(param: Friends): Boolean {
        val ingameFriends = SupercellId.ingameFriends
        var hasMissingFriend = false

        // An empty in-game friend list yields false; the loop stops at the first friend missing
        // from allAccounts.
        for (friendInfo in ingameFriends) {
            val allAccounts = param.allAccounts
            val account = friendInfo.account

            if (!allAccounts.contains(account)) {
                hasMissingFriend = true
                break
            }
        }

        return hasMissingFriend
    }
}
