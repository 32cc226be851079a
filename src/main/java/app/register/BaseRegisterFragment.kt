/*
 * Base for registration pages; registerFragment is the parent fragment when that is a
 * DorbeVelRegisterFragment, otherwise null.
 */
package app.register

import app.dialogs2.BaseOverlayFragment

abstract class BaseRegisterFragment : BaseOverlayFragment() {

    val registerFragment: DorbeVelRegisterFragment? get() {
        return parentFragment as? DorbeVelRegisterFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
