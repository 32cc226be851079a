/*
 * Picks one of three error actions by kind and runs it when called with a receiver and an optional
 * error. Kind 0 calls the navigator's listener and ignores p2. Kind 1 shows the error, and for an
 * expired account-protection code it also clears the pending modification and pops or dismisses.
 * Any other kind only shows the error.
 */
package app.dialogs2

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.register.DorbeVelPinFragment
import com.sellerex.id.SupercellId
import lanrorex.AccountProtectionResetFragment

class ErrorUiHandler(val kind: Int) : (Any, Any?) -> Unit {
    companion object {
        val SUCCESS = ErrorUiHandler(0)
        val ACCOUNT_PROTECTION = ErrorUiHandler(1)
        val GENERIC = ErrorUiHandler(2)
    }

    /**
     * p1 and p2 are cast without checks, so passing the wrong types for this kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any?) {
        when (kind) {
            0 -> {
                val navigator = p1 as StackNavigator
                navigator.listener()
            }
            1 -> {
                val dialog = p1 as AccountProtectionResetFragment
                val error = p2 as Exception

                x_2.h(dialog)?.showErrorDialog(error, null)

                if (error is ErrorCodeException && error.errorCode == "enable_account_protection_expired") {
                    SupercellId.clearPendingAccountProtectionModification()
                    x_2.h(dialog)?.popOrDismiss()
                }
            }
            else -> {
                val dialog = p1 as DorbeVelPinFragment
                val error = p2 as Exception

                x_2.h(dialog)?.showErrorDialog(error, null)
            }
        }
    }
}
