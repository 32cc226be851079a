/*
 * Success handler of the confirm step, which acts on the kind of value it receives. An
 * AccountIdentifier loads that account with the flow's token and then dismisses. A BoundScidToken
 * first binds the game account, then advances the flow through DialogDismissAction or shows the
 * error through ActivityErrorHandler. Any other NamedValue is ignored.
 */
package login

import app.friends4.AccountIdentifier
import app.friends4.BoundScidToken
import app.friends4.NamedValue
import androidx.core.widget.subscribeUiWith
import com.sellerex.id.SupercellId

internal object LoginDataHandler : (LoginConfirmFragment, NamedValue) -> Unit {
    override fun invoke(fragment: LoginConfirmFragment, data: NamedValue) {
        val email = data.value
        if (data is AccountIdentifier) {
            SupercellId.loadAccount(fragment.tokenLoginFragment?.token, email, true)
            SupercellId.dismiss()
        } else if (data is BoundScidToken) {
            SupercellId.bindAccount(data.bindToken, email, fragment.tokenLoginFragment?.token, true)
                .subscribeUiWith(fragment, DialogDismissAction, ActivityErrorHandler)
        }
    }
}
