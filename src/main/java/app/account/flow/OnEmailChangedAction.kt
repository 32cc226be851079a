/*
 * After a successful change, the pending change is cleared and the flow then moves to its next
 * page.
 */
package app.account.flow

import com.sellerex.id.SupercellId

object OnEmailChangedAction : (ChangeEmailConfirmFragment, Any) -> Unit {
    override fun invoke(fragment: ChangeEmailConfirmFragment, result: Any) {
        SupercellId.clearPendingEmailChange()
        fragment.getFlow()?.nextPage()
    }
}
