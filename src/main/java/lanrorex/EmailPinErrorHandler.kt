/*
 * Error callback for the email PIN page: the exception is always shown through the object x_2.h
 * returns for the fragment. When the error code is enable_account_protection_expired, the pending
 * account-protection change is also cleared in SupercellId and that object pops or dismisses.
 */
package lanrorex

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

object EmailPinErrorHandler: Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val fragment = o as EnterEmailPinFragment
        val exception = o1 as Exception
        val activity = x_2.h(fragment)
        activity?.showErrorDialog(exception, null)
        if (exception is ErrorCodeException && exception.errorCode == "enable_account_protection_expired") {
            SupercellId.clearPendingAccountProtectionModification()
            val findActivity = x_2.h(fragment)
            findActivity?.popOrDismiss()
        }
        return Unit
    }
}
