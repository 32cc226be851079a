package app.friends3

import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import java.util.Date

data class RequestAcceptedAction(private val account: AccountId) : (Either<Friends, *>?) -> Either<Friends, *>? {

    override fun invoke(value: Either<Friends, *>?): Either<Friends, *>? = when (value) {
        is Left -> value.value.run {
            // Unchanged when no sent invite matches the account.
            val friendInfo = sentInvites.firstOrNull { it.accountId == account } ?: return@run value

            Left(
                copy(
                    friends = friends + friendInfo.copy(
                        relationshipStatus = IdRelationshipStatus.Acquaintance.Friends(Date())
                    ),
                    sentInvites = sentInvites.filter { it.accountId != account }
                )
            )
        }
        else -> value
    }

    override fun toString(): String = "RequestAccepted(account=$account)"
}
