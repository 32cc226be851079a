/*
 * Supplier whose result is picked by ordinal. With 0, it builds a BackdropDrawable for a
 * MainActivity owner. Any other value gives a Boolean from a LoginFragment owner.
 */
package app.dialogs2

import app.actions.BackdropDrawable
import androidx.core.widget.t0_2
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.login.LoginFlowFragment
import login2.LoginFragment

class ProviderFunction(
    val owner: Any,
    val ordinal: Int
) : () -> Any {

    /**
     * The == true comparison turns a null entry, or a null forcedLogin, into false.
     */
    override fun invoke(): Any = when (ordinal) {
        0 -> BackdropDrawable(owner as MainActivity)
        else -> (t0_2.f(owner as LoginFragment) as LoginFlowFragment.BackStackEntry?)?.forcedLogin == true
    }
}
