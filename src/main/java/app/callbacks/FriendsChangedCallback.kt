/*
 * Forwards a changed friend list to the delegate only while the account it was created for is
 * still the profile API's current bearer.
 */
package app.callbacks

import com.sellerex.id.IdFriend
import com.sellerex.id.SupercellId
import api.TokenSource

class FriendsChangedCallback(val account: TokenSource) : (List<IdFriend>) -> Unit {
    override fun invoke(friends: List<IdFriend>) {
        val currentAccount = SupercellId.sharedServices.profileApi.bearer
        if (account == currentAccount) {
            SupercellId.delegate?.friendsChanged(friends.toTypedArray())
        }
    }
}
