/*
 * Handles a failed modification on EnterPhoneNumberFragment. It first passes the exception to
 * showErrorDialog. Only for the "enable_account_protection_expired" error code does it then clear
 * the pending modification and leave the page.
 */
package lanrorex

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import com.sellerex.id.SupercellId
import functions.BinaryFunction

internal object ModificationErrorHandler : BinaryFunction<EnterPhoneNumberFragment, Exception, Unit> {
    override fun invoke(fragment: EnterPhoneNumberFragment, exception: Exception) {
        x_2.h(fragment)?.showErrorDialog(exception, null)

        if (exception is ErrorCodeException && exception.errorCode == "enable_account_protection_expired") {
            SupercellId.clearPendingAccountProtectionModification()
            x_2.h(fragment)?.popOrDismiss()
        }
    }
}
