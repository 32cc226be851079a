/*
 * Picks one of two callbacks by caseIndex. Case 0 reports a null guest account result to the
 * delegate, and any other index refreshes an invite fragment's notification count.
 */
package app.callbacks

import com.sellerex.id.SupercellId
import app.invitefriends.InviteFriendsFragment
import app.friends3.ProfileSource

class GuestAccountHandler(val captured: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val cb = p1 as String
                val svc = captured as String
                // The delegate hears nothing if the game account token has changed since captured
                // was taken. The string argument is ignored.
                if (svc == SupercellId.sharedServices.config.gameAccountToken) {
                    val ev = SupercellId.delegate
                    ev?.acquireGuestAccountResult(null)
                }
                return Unit
            }
            else -> {
                val err = p1 as app.ui.Either<*, *>
                val frag = captured as InviteFriendsFragment
                // The Either argument is ignored; the count comes from the current shared profile.
                frag.updateNotificationCount(SupercellId.sharedServices.profile.value)
                return Unit
            }
        }
    }
}
