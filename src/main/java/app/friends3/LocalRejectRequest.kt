/*
 * Rejects received invites locally. On a Left, every received invite from the account is taken out
 * and placed ahead of the strangers, while a Right or null value passes through unchanged.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.NormalizedError

data class LocalRejectRequest(private val account: AccountId) : b_2<Either<Friends, NormalizedError>>() {

    override fun invoke(value: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? = when (value) {
        is Left -> Left(value.value.run {
            // Rejected requesters are moved in front of the strangers.
            val newStrangers = receivedInvites.filter { it.accountId == account }
            // Both filters use the same test, so each invite ends up in exactly one of the two
            // lists.
            copy(
                receivedInvites = receivedInvites.filter { it.accountId != account },
                strangers = newStrangers + strangers
            )
        })
        else -> value
    }
}
