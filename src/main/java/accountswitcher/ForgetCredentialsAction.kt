/*
 * Callback for a confirm dialog: records an analytics click, dispatches a hide action for the
 * account id, then forgets the account by its supercellId and email.
 */
package accountswitcher

import analytics.trackEvent
import app.dialogs2.ConfirmDialogFragment
import app.friends3.HideSharedAccount
import com.sellerex.id.IdAccount
import com.sellerex.id.SupercellId

internal class ForgetCredentialsAction(
  private val account: IdAccount,
) : (ConfirmDialogFragment) -> Unit {

  override fun invoke(fragment: ConfirmDialogFragment) {
    trackEvent(SupercellId.sharedServices.analytics, "Saved Credentials", "click")
    SupercellId.sharedServices.globalState.dispatch(HideSharedAccount(account.accountId))
    SupercellId.forgetAccount(account.supercellId, account.email)
  }
}
