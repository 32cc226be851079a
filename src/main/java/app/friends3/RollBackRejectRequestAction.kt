/*
 * Undoes a rejected friend request by restoring the account from strangers to the received
 * invites.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.NormalizedError

data class RollBackRejectRequestAction(val account: AccountId): b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(state: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? {
        // A null state, or one without a Friends value, passes through untouched.
        val friends = state?.left ?: return state
        // Moves the account's entries from strangers back to the front of the received invites
        val (rejected, keep) = friends.strangers.partition { it.accountId == account }
        // For example, strangers [x, acc, y] and receivedInvites [z] become strangers [x, y] and
        // receivedInvites [acc, z]. If the account is absent, both lists keep their contents.
        return Left(friends.copy(
            receivedInvites = rejected + friends.receivedInvites,
            strangers = keep
        ))
    }

    override fun toString(): String = "RollBackRejectRequest(account=$account)"
}
