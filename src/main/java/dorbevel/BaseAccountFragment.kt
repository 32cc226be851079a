package dorbevel

import com.sellerex.id.model.IdConnectedSystem
import app.dialogs2.BaseOverlayFragment

/**
 * Base class for fragments to access some members from the parent page.
 */
abstract class BaseAccountFragment : BaseOverlayFragment() {

    // <editor-fold desc="Base account" defaultstate="collapsed">

    val loginFragment: LoginFragment?
        get() = parentFragment as? LoginFragment

    /**
     * These getters fall back to null when the parent is not a LoginFragment.
     */
    internal val loginEmail: String?
        get() = loginFragment?.loginDetails?.email

    internal val connectedSystem: IdConnectedSystem?
        get() = loginFragment?.connectedSystem

    /**
     * Reading this evaluates the parent's lazy flag; it is false without that parent.
     */
    val isFlagEnabled: Boolean
        get() = loginFragment?.flagLazy?.value ?: false

    fun shouldRemember(): Boolean {
        return loginFragment?.loginDetails?.remember ?: false
    }
    // </editor-fold>
}
