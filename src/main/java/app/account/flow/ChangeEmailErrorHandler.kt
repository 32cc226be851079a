/*
 * Failure handler for future-email PIN verification. It passes the exception to showErrorDialog on
 * what x_2.h returns for the fragment. Only an ErrorCodeException coded "change_email_expired"
 * also clears the pending email change and calls popOrDismiss; any other error leaves the page in
 * place.
 */
package app.account.flow

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import com.sellerex.id.SupercellId
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

object ChangeEmailErrorHandler : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(fragment: Any?, exception: Any?): Any? {
        val flowFragment = fragment as FutureEmailPinFragment
        val error = exception as Exception
        val dialogActivity = x_2.h(flowFragment)
        dialogActivity?.showErrorDialog(error, null)
        if (error is ErrorCodeException && error.errorCode == "change_email_expired") {
            SupercellId.clearPendingEmailChange()
            val dismissActivity = x_2.h(flowFragment)
            dismissActivity?.popOrDismiss()
        }
        return Unit
    }
}
