/*
 * Failure handler with two shared instances picked by id: 0 serves the current-email PIN page, any
 * other id the deactivate-protection intro page. Each branch shows the exception through
 * showErrorDialog on what x_2.h returns for the fragment. Only an ErrorCodeException with that
 * branch's expiry code also clears the flow's pending state and calls popOrDismiss.
 */
package app.account.flow

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.deactivate.IntroFragment
import com.sellerex.id.SupercellId
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class SubscribeErrorHandler(private val id: Int) : Lambda<Any>(2), BinaryFunction<Any?, Any?, Any> {

    override fun invoke(symbolBuilder: Any?, error: Any?): Any {
        when (id) {
            0 -> {
                val protectionFragment = symbolBuilder as CurrentEmailPinFragment
                val exception = error as Exception
                val errorActivity = x_2.h(protectionFragment)
                errorActivity?.showErrorDialog(exception, null)
                // Same steps as ChangeEmailErrorHandler but cast to CurrentEmailPinFragment; both
                // clear the same pending email change.
                if (exception is ErrorCodeException && exception.errorCode == "change_email_expired") {
                    SupercellId.clearPendingEmailChange()
                    val dismissActivity = x_2.h(protectionFragment)
                    dismissActivity?.popOrDismiss()
                }
            }
            else -> {
                val introFragment = symbolBuilder as IntroFragment
                val errorObj = error as Exception
                val introActivity = x_2.h(introFragment)
                introActivity?.showErrorDialog(errorObj, null)
                // Any other error code, or an exception that is not an ErrorCodeException, leaves
                // the pending deactivation and the page in place.
                if (errorObj is ErrorCodeException && errorObj.errorCode == "disable_account_protection_expired") {
                    SupercellId.clearPendingAccountProtectionDeactivate()
                    val dismissActivity = x_2.h(introFragment)
                    dismissActivity?.popOrDismiss()
                }
            }
        }
        return Unit
    }

    companion object {
        val EMAIL_CHANGE: SubscribeErrorHandler = SubscribeErrorHandler(0)
        val ACCOUNT_PROTECTION: SubscribeErrorHandler = SubscribeErrorHandler(1)
    }
}
