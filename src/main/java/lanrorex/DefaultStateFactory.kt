package lanrorex

import androidx.fragment.app.Fragment

/**
 * Builds a new AccountProtectionResetFragment on every call and never returns null.
 */
object DefaultStateFactory : Function0<Fragment?> {
    override fun invoke(): Fragment? {
        return AccountProtectionResetFragment()
    }
}
