/*
 * Supplies a new AccountProtectionResetFragment each time it is invoked.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment

object DefaultStateFactory : Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
        return AccountProtectionResetFragment()
    }
}
