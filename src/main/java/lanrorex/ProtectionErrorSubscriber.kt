/*
 * Groups four unrelated two-argument callbacks. Each casts its arguments to the types its own
 * entry expects and returns Unit. ERROR_HANDLER and REGISTER_HANDLER show an error dialog for a
 * failed request, and IMAGE_HANDLER puts a loaded bitmap into an image view. ACCOUNT_HANDLER
 * finishes a login either by loading the account directly or by binding it first, depending on the
 * kind of value it receives.
 */
package lanrorex

import app.friends4.AccountIdentifier
import app.friends4.BoundScidToken
import app.friends4.NamedValue
import android.graphics.Bitmap
import api.ErrorCodeException
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.SupercellId
import androidx.core.widget.subscribeUiWith
import login2.LoginConfirmFragment
import login2.RetryOnErrorHandler
import androidx.recyclerview.widget.x_2.h
import app.register.DorbeVelEmailFragment

enum class ProtectionErrorSubscriber : Function2<Any?, Any?, Any?> {

    `ERROR_HANDLER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val lanroRexPinFragment = param1 as LanroRexPinFragment
            val exception = param2 as Exception
            lanroRexPinFragment.h()?.showErrorDialog(exception, null)
            // Only the error code enable_account_protection_expired does more than show the
            // dialog. It also clears the pending protection change and pops or dismisses the flow
            // after the dialog is shown.
            if (exception is ErrorCodeException && exception.errorCode == "enable_account_protection_expired") {
                SupercellId.clearPendingAccountProtectionModification()
                lanroRexPinFragment.h()?.popOrDismiss()
            }
           return Unit
        }
    },
    `IMAGE_HANDLER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            (param1 as ShapeableImageView).setImageBitmap(param2 as Bitmap)
            return Unit
        }
    },
    `ACCOUNT_HANDLER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val loginConfirmFragment = param1 as LoginConfirmFragment
            val namedValue = param2 as NamedValue
            val result = namedValue.value
            // An AccountIdentifier loads the account and dismisses straight away. A BoundScidToken
            // first binds with its bindToken, and bind failures go to LOGIN_ERROR_SUBSCRIBER. Any
            // other NamedValue is ignored.
            if (namedValue is AccountIdentifier) {
                SupercellId.loadAccount(loginConfirmFragment.loginEmail, result, loginConfirmFragment.remember)
                SupercellId.dismiss()
            } else if (namedValue is BoundScidToken) {
                SupercellId.bindAccount(namedValue.bindToken, result, loginConfirmFragment.loginEmail, loginConfirmFragment.remember)
                    .subscribeUiWith(loginConfirmFragment, RetryOnErrorHandler, ProtectionStatusSubscriber.`LOGIN_ERROR_SUBSCRIBER`)
            }
            return Unit
        }
    },
    `REGISTER_HANDLER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val dorbeVelEmailFragment = param1 as DorbeVelEmailFragment
            val exception = param2 as Exception
            dorbeVelEmailFragment.h()?.showErrorDialog(exception, null)
            return Unit
        }
    };

}
