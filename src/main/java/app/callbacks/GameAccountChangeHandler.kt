/*
 * Chooses one of three callbacks by caseIndex, with captured holding that case's context. Case 0
 * binds an account token, and case 1 refreshes an invite fragment's notification count. Any other
 * index dismisses after an error.
 */
package app.callbacks

import android.util.Log
import app.friends4.BoundScidToken
import app.friends4.ClientState
import com.sellerex.id.SupercellId
import app.invitefriends.InviteFriendsFragment
import kotlinx.coroutines.CompletableDeferred
import app.friends3.ProfileSource

class GameAccountChangeHandler(val captured: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val token = p1 as BoundScidToken
                // The bind runs only if the game account token captured earlier still matches the
                // current one. Otherwise a failed deferred is returned, so callers that await it
                // get the "Game account changed" exception.
                return if ((captured as String) == SupercellId.sharedServices.config.gameAccountToken) {
                    SupercellId.bindAccount(token.bindToken, token.value, null, false)
                } else {
                    val fail = CompletableDeferred<Any?>()
                    fail.completeExceptionally(Exception("Game account changed"))
                    fail
                }
            }
            1 -> {
                val v = p1 as ClientState
                val fragment = captured as InviteFriendsFragment
                fragment.updateNotificationCount(SupercellId.sharedServices.profile.value)
                return Unit
            }
            else -> {
                val err = p1 as Exception
                Log.getStackTraceString(err)
                val dismiss = captured as Function1<Any?, Any?>
                // The error is not forwarded; the captured callback is always called with null.
                dismiss(null)
                return Unit
            }
        }
    }
}
