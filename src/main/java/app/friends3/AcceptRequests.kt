/*
 * State transform that applies the result of accepting friend requests to a loaded friends list.
 * Accepted profiles become friend entries placed ahead of the rest and leave the received invites.
 * Failed ids are taken off the friends list and put back at the head of the invites. An error
 * state or a null state is returned as is.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.Friends
import app.friends4.FriendInfo
import app.friends4.PublicProfile
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.NormalizedError

/**
 * Adds accepted friend request players to the friends list; failed requests are moved back to the received invites.
 */
data class AcceptRequests(
    val profiles : List<PublicProfile>,
    val failedRequests : List<AccountId>
) : b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(oldS: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? {
        // With nothing to apply, the same instance is returned.
        return if (profiles.isEmpty() && failedRequests.isEmpty())
            oldS
        else
            oldS?.left?.let { friends ->
                val profiledIds = profiles.mapNotNull { it.account.accountId }.toSet()
                // Profiles without an account id are skipped, and mutual friend counts start at
                // zero.
                val addedFriends = profiles.mapNotNull { publicProfile ->
                    publicProfile.account.accountId?.let { id ->
                        FriendInfo(
                            accountId = id,
                            name = publicProfile.name,
                            image = publicProfile.image,
                            presence = publicProfile.presence,
                            relationship = publicProfile.relationship,
                            mutualFriends = 0,
                            blockIncomingFriendRequests = publicProfile.blockIncomingFriendRequests,
                            connectedSystems = publicProfile.connectedSystems.map { it.game }
                        )
                    }
                }
                // E.g. friends [A, B], invites [C, D], profiles [C], failed [B]: friends become
                // [C, A] and invites become [B, D]. A failed id that is not among the friends is
                // not added to the invites.
                Left(friends.copy(
                    friends = addedFriends
                            .plus(friends.friends.filterNot { f -> f.accountId in profiledIds || failedRequests.contains(f.accountId) }),
                    receivedInvites = friends.friends.filter { failedRequests.contains(it.accountId) } +
                        friends.receivedInvites.filterNot { profiledIds.contains(it.accountId) }
                ))
            } ?: oldS
    }
}
