/*
 * Records a newly received friend request in the friends state, as a fresh invite entry appended
 * to receivedInvites.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.FriendInfo
import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.NormalizedError
import java.util.Date

data class RequestCreatedAction(val account: AccountId, val name: String?, val image: ProfileImage): b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(state: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? {
        // A null state, or one holding no Friends value such as an error, is returned as it is.
        val friends = state?.left ?: return state
        // Removing existing invites from the same account first keeps that account down to one
        // invite after the append.
        val removeFromRejected = friends.receivedInvites.filterNot { it.accountId == account }
        // The new entry carries a RequestReceived status stamped with the current time. Its other
        // fields get null, 0, false and an empty list.
        return Left(friends.copy(
            receivedInvites = removeFromRejected + FriendInfo(
                account,
                name,
                image,
                null,
                IdRelationshipStatus.Acquaintance.RequestReceived(Date()),
                0,
                false,
                emptyList()
            )
        ))
    }

    override fun toString(): String = "RequestCreated(account=$account, name=$name, image=$image)"
}
