/*
 * Turns an accepted sent invite into a friend. On a Left, the first sent invite for the account is
 * copied with a Friends relationship carrying the current time and appended to friends. Every sent
 * invite for that account is then dropped.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.util.NormalizedError
import java.util.Date

data class RequestAcceptedAction(private val account: AccountId) : b_2<Either<Friends, NormalizedError>>() {

    /**
     * A Right or null value passes through unchanged.
     */
    override fun invoke(value: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? = when (value) {
        is Left -> value.value.run {
            // Unchanged when no sent invite matches the account.
            val friendInfo = sentInvites.firstOrNull { it.accountId == account } ?: return@run value

            Left(
                copy(
                    friends = friends + friendInfo.copy(
                        relationship = IdRelationshipStatus.Acquaintance.Friends(Date())
                    ),
                    sentInvites = sentInvites.filter { it.accountId != account }
                )
            )
        }
        else -> value
    }

    override fun toString(): String = "RequestAccepted(account=$account)"
}
