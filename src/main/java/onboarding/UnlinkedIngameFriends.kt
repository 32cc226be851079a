package onboarding

import app.friends4.Friends
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount

private object UnlinkedIngameFriends : (Friends) -> Result<List<IdIngameFriend>> {

    override fun invoke(friends: Friends): Result<List<IdIngameFriend>> {
        val ingameFriends = SupercellId.getIngameFriends()
        val linkedBySCIDs = (friends.sentInvites + friends.friends).mapTo(mutableListOf()) {
            IdSocialAccount.Scid(it.accountId)
        }
        val linkedByAppAccounts = friends.sentInvitesToAppAccount.mapTo(mutableListOf()) {
            IdSocialAccount.AppAccount(it.account)
        }

        val linkedAccounts = (linkedByAppAccounts + linkedBySCIDs).toSet()

        // Only in-game friends not already a friend, sent an invite, or invited by app account are
        // sent for profile lookup; the lookup result is returned unchanged.
        return SupercellId.getSharedServices()
                .profileApi()
                .fetchProfilesByIngameFriends(
                        ingameFriends.filter { !linkedAccounts.contains(it.account) })
    }

}
