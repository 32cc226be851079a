/*
 * Returns forcedLogin from the login-flow BackStackEntry that t0_2.f returns for the fragment, or
 * false when there is no entry.
 */
package dorbevel

import androidx.core.widget.t0_2
import com.sellerex.id.ui.dorbevel.login.DorbeVelLoginFlowFragment

class RememberedFlagSupplier(val fragment: LoginFragment) : (() -> Boolean) {
    override fun invoke(): Boolean {
        return (t0_2.f(fragment) as DorbeVelLoginFlowFragment.BackStackEntry?)?.forcedLogin ?: false
    }
}
