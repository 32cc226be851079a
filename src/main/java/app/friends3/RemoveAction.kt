/*
 * Removes an account from every friends list. On a Left, friends, sent invites, received invites
 * and strangers drop entries with its accountId, and app-account invites drop those for its
 * appAccount. A Right or null value is returned as is.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.NormalizedError

data class RemoveAction(private val account: IdSocialAccount) : b_2<Either<Friends, NormalizedError>>() {

    override fun invoke(value: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? = when (value) {
        is Left -> Left(value.value.run {
            // If the account appears nowhere, Friends.create gets the same list contents.
            Friends.create(
                friends = friends.filter { it.accountId != account.accountId },
                sentInvites = sentInvites.filter { it.accountId != account.accountId },
                sentInvitesToAppAccount = sentInvitesToAppAccount.filter { it.account != account.appAccount },
                receivedInvites = receivedInvites.filter { it.accountId != account.accountId },
                strangers = strangers.filter { it.accountId != account.accountId }
            )
        })
        else -> value
    }

    override fun toString(): String = "Remove(account=$account)"
}
