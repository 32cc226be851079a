/*
 * Two-argument callback whose branch is picked by the mode given at construction; both branches
 * return Unit, and the casts throw ClassCastException if the arguments have other types. Mode 0
 * takes a reset fragment and an email state string, stores a copy of the flow details with that
 * email state, then advances the flow. Any other mode takes a PIN fragment and a bound token, and
 * hands the SupercellId.bindAccount call to t0_2.w with the registration completion and error
 * handlers.
 */
package lanrorex

import androidx.core.widget.t0_2
import app.friends4.BoundScidToken
import app.register.BaseRegisterFragment
import app.register.RegistrationCompletedHandler
import app.register.RegistrationErrorHandler
import app.register.DorbeVelPinFragment
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class AccountProtectionActionHandler(private val mode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when(mode) {
            0 -> {
                val fragment: AccountProtectionBaseFragment = o as AccountProtectionResetFragment
                val emailState = o1 as String
                val details = fragment.details
                // If details is null the copy is null and updateDetails ignores it, but nextPage
                // below still runs.
                fragment.updateDetails(details?.copy(emailState = emailState))
                val flowFragment = fragment.flowFragment
                flowFragment?.nextPage()
            }
            else -> {

    val fragment = o as DorbeVelPinFragment
    val data = o1 as BoundScidToken
    t0_2.w(
        SupercellId.bindAccount(
            data.bindToken,
            data.value,
            fragment.registerFragment?.email,
            true
        ),
        fragment,
        RegistrationCompletedHandler,
        RegistrationErrorHandler,
        null,
        8
    )
}
        }
        return Unit
    }

    companion object {
        /**
         * PIN_HANDLER runs mode 0, the email-state update; BIND_HANDLER runs mode 1, the account
         * binding.
         */
        val PIN_HANDLER = AccountProtectionActionHandler(0)
        val BIND_HANDLER = AccountProtectionActionHandler(1)
    }
}
