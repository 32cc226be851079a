/*
 * Maps one failure to a result per account: every account id given at construction gets the same
 * exception as Right.
 */
package api

import com.sellerex.id.model.AccountId
import app.ui.Either
import app.ui.Right

internal class AccountErrorMapper(
    private val accountIds: List<AccountId>
) : (Exception) -> Map<AccountId, Either<Boolean, Exception>> {
    override fun invoke(error: Exception): Map<AccountId, Either<Boolean, Exception>> {
        return accountIds.associateWith { Right(error) }
    }
}
