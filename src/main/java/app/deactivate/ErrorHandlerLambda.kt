/*
 * Error callbacks selected by an integer kind. Kind 0 treats the receiver as
 * EnterEmailPinFragment, and on the expired-token code it also clears the pending deactivation and
 * calls popOrDismiss. Any other kind treats the receiver as PublicProfileGamesFragment and only
 * shows the error dialog.
 */
package app.deactivate

import androidx.recyclerview.widget.x_2.h
import app.publicprofile.PublicProfileGamesFragment
import com.sellerex.id.SupercellId
import api.ErrorCodeException

internal class ErrorHandlerLambda(private val kind: Int): (Any, Exception) -> Unit
{
    override fun invoke(receiver: Any, e: Exception) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException for any other receiver, so each
                // companion instance must be used with its matching fragment type.
                val fragment = receiver as EnterEmailPinFragment
                h(fragment)?.showErrorDialog(e, null)

                if (e is ErrorCodeException && e.errorCode == "disable_account_protection_expired") {
                    SupercellId.clearPendingAccountProtectionDeactivate()
                    h(fragment)?.popOrDismiss()
                }
            }

            else -> {
                val fragment = receiver as PublicProfileGamesFragment
                h(fragment)?.showErrorDialog(e, null)
            }
        }
    }

    companion object {
        val ON_DEACTIVATE_ERROR = ErrorHandlerLambda(0)
        val ON_FAILURE= ErrorHandlerLambda(1)
    }
}
