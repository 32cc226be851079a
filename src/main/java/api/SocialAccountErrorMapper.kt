/*
 * Maps one failure onto every social account given at construction, each getting the same
 * exception as Right.
 */
package api

import com.sellerex.id.model.IdSocialAccount
import app.ui.Either
import app.ui.Right

internal class SocialAccountErrorMapper(
    private val accounts: List<IdSocialAccount>
) : (Exception) -> Map<IdSocialAccount, Either<Boolean, Exception>> {
    override fun invoke(error: Exception): Map<IdSocialAccount, Either<Boolean, Exception>> {
        return accounts.associateWith { Right(error) }
    }
}
