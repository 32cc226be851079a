/*
 * Failure callback for invite-to-play requests: it ignores the fragment and the exception and
 * reports the captured invitee ids as failed.
 */
package app.invite

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import kotlin.jvm.internal.Lambda

class InviteFailureHandler(val inviteeIds: ArrayList<AccountId>) : Lambda<Unit>(2),
    Function2<InviteToPlayFragment, Exception, Unit> {
    override fun invoke(
        s: InviteToPlayFragment,
        exception: Exception
    ) {
        SupercellId.inviteToPlayFailed(this.inviteeIds)
    }
}
