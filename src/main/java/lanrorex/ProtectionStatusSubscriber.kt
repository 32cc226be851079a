/*
 * Holds three callbacks used as success or error handlers. One stores the phone authentication
 * token and moves the flow to the next page, one reports invitations that failed, and one shows a
 * login error dialog.
 */
package lanrorex

import com.sellerex.id.SupercellId
import app.invite.InviteToPlayFragment
import login2.LoginConfirmFragment
import app.ui.Either
import com.sellerex.id.model.AccountId
import androidx.recyclerview.widget.x_2.h

enum class ProtectionStatusSubscriber : Function2<Any?, Any?, Any?> {

    `PHONE_TOKEN_SUBSCRIBER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val lanroRexPinFragment = param1 as LanroRexPinFragment
            val token = param2 as String
            val details = lanroRexPinFragment.details
            // The token is stored before nextPage so that the confirm page, which requires
            // phoneAuthenticationToken, can find it.
            lanroRexPinFragment.updateDetails(details?.copy(phoneAuthenticationToken = token))
            lanroRexPinFragment.flowFragment?.nextPage()
            return Unit
        }
    },
    `INVITE_FAILURE_SUBSCRIBER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val inviteToPlayFragment = param1 as InviteToPlayFragment
            val map = param2 as Map<*, *>
            // Keeps only the entries whose Either has a right value. For example, {a: right set,
            // b: right null} gives {a}, and the key set is reported only when it is not empty.
            val destination = LinkedHashMap<Any?, Any?>()
            for (entry2 in map.entries) {
                if ((entry2.value as Either<*, *>).right != null) {
                    destination[entry2.key] = entry2.value
                }
            }
            val failedKeys = destination.keys
            if (!failedKeys.isEmpty()) {
                SupercellId.inviteToPlayFailed(failedKeys as Set<AccountId>)
            }
            return Unit
        }
    },
    `LOGIN_ERROR_SUBSCRIBER`() {
        override fun invoke(param1: Any?, param2: Any?): Any? {
            val loginConfirmFragment = param1 as LoginConfirmFragment
            val exception = param2 as Exception
            loginConfirmFragment.h()?.showErrorDialog(exception, null)
            return Unit
        }
    };

}
