/*
 * Turns per-social-account results into errors keyed by app account. Only results with a right
 * side are kept, and each failing account is looked up in a map built from the requests. Failures
 * for accounts with no matching request are dropped. If two requests share an account, the later
 * request's app account is used.
 */
package onboarding

import app.ui.Either
import com.sellerex.id.model.IdSocialAccount

internal class SocialAccountErrorsMapper(private val requests: List<FriendRow>) : (Map<IdSocialAccount, Either<Unit, Exception>>) -> Map<String, Exception> {

    override fun invoke(map: Map<IdSocialAccount, Either<Unit, Exception>>): Map<String, Exception> {
        val uniqueAdds = requests.associate { it.account to it.appAccount }
        val failures = map.filterValues { it.right != null }
            .mapValues {
                // Only entries whose right was non-null pass the filter above.
                it.value.right!!
            }

        return failures.mapNotNull { (account, error) ->
            uniqueAdds[account]?.let { it to error }
        }.toMap()
    }
}
