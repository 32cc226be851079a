/*
 * Routes request errors for two kinds of screens by variant. Variant 0 shows the error on the
 * confirm page, and for the "enable_account_protection_expired" code it also clears the pending
 * account protection change and leaves the screen. Any other variant only shows the error on a
 * friends messages screen. Arguments are cast to the expected types, so a mismatch throws.
 */
package lanrorex

import androidx.recyclerview.widget.x_2
import app.messages.MessagesFriendsFragment
import com.sellerex.id.SupercellId
import api.ErrorCodeException

internal class UiErrorHandler(
    private val variation: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variation) {
            0 -> run {
                first as LanroRexConfirmFragment
                second as Exception
                x_2.h(first)?.showErrorDialog(second, null)
                // Only this error code ends the flow; other errors leave the page open after the
                // dialog.
                if (second is ErrorCodeException && second.errorCode == "enable_account_protection_expired") {
                    SupercellId.clearPendingAccountProtectionModification()
                    // Leaving happens only when x_2.h returns non-null.
                    x_2.h(first)?.let { mainActivity ->
                        mainActivity.popOrDismiss()
                    }
                }
                Unit
            }
            else -> run {
                first as MessagesFriendsFragment
                second as Exception
                x_2.h(first)?.showErrorDialog(second, null)
                Unit
            }
        }
    }
    companion object {
        val SUCCESS_HANDLER = UiErrorHandler(0)
        val FAILURE_HANDLER = UiErrorHandler(1)
    }
}
