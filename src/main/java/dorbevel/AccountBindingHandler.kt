/*
 * Handles a login confirmation result. An AccountIdentifier loads that account with the fragment's
 * email and remember setting, then dismisses. A BoundScidToken starts bindAccount and passes its
 * result to t0_2.w with AccountNameSubscriber and ErrorDisplayHandler.
 */
package dorbevel

import app.friends4.AccountIdentifier
import app.friends4.BoundScidToken
import app.friends4.NamedValue
import androidx.core.widget.t0_2
import com.sellerex.id.SupercellId

/**
 Loads the account directly or binds it with the received token, depending on the received data.
 */
internal object AccountBindingHandler : (DorbeVelLoginConfirmFragment, NamedValue) -> Unit {
    override fun invoke(fragment: DorbeVelLoginConfirmFragment, data: NamedValue) {
        // In both branches the value serves as the account name.
        val name = data.value

        // Any other NamedValue type falls through, and nothing happens.
        if (data is AccountIdentifier) {
            SupercellId.loadAccount(fragment.loginEmail, name, fragment.shouldRemember())
            SupercellId.dismiss()
        } else if (data is BoundScidToken) {
            t0_2.w(
                    SupercellId.bindAccount(data.bindToken, name, fragment.loginEmail, fragment.shouldRemember()),
                    fragment,
                    AccountNameSubscriber,
                    ErrorDisplayHandler,
                    null,
                    8
            )
        }
    }
}
