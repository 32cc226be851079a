/*
 * Routes a failure by kind: kind 0 fails a CompletableDeferred with the exception, and any other
 * kind shows it in an InviteFriendsFragment.
 */
package api

import app.parsing.ErrorMapper
import app.ui.ErrorRow
import kotlinx.coroutines.CompletableDeferred
import onboarding.InviteFriendsFragment

class ErrorCallback(private val kind: Int, private val target: Any) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        when (kind) {
            // Anyone awaiting this deferred receives p1 as the thrown exception.
            0 -> (target as CompletableDeferred<*>).completeExceptionally(p1)
            else -> {
                val fragment = target as InviteFriendsFragment
                p1.message
                // The normalized error replaces all existing rows with a single ErrorRow.
                val error = ErrorMapper.toNormalizedError(p1)
                fragment.updateRows(listOf(ErrorRow(error)))
            }
        }
    }
}
