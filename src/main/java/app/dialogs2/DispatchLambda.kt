/*
 * A single callable whose behaviour is chosen by scope: 0 completes the target's deferred, 1 maps
 * per-account results to scids, and any other value logs a rationale-dialog click and pops or
 * dismisses the activity; target must have the type each branch casts it to.
 */
package app.dialogs2

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.MainActivity
import analytics.trackEvent
import onboarding.FriendRow
import app.ui.Either

class DispatchLambda(
    private val target: Any?,
    private val scope: Int,
) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? {
        return when (scope) {
            0 -> {
                (target as ErrorLambda).deferred.complete(Unit)
                Unit
            }
            // Keeps only results whose right side is set and drops accounts with no scid among the
            // friend rows, returning a map from scid to exception.
            1 -> ((target as List<FriendRow>)
                    .associate { it.profile.account to it.appAccount }
                    .let { scids ->
                        val result: Map<AccountId, Either<*, *>> = any as Map<AccountId, Either<*, *>>
                        result.filterValues { it.right != null }.mapValues { it.value.right!! as Exception }
                        .mapNotNull { (id, error) ->
                            (scids[IdSocialAccount.Scid(id)] as String?)?.let { scid -> scid to error }
                        }
                    }
                    .toMap())
            else -> {
                SupercellId.trackEvent("Scan Code - Camera Rationale Dialog", "click")
                (target as MainActivity).popOrDismiss()
                Unit
            }
        }
    }

}
