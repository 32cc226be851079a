/*
 * Hosts the young-player login flow as a paged FlowFragment whose pages come from pageFactories.
 * It holds the state the pages share through BaseAccountFragment: login details, connected system,
 * PIN and the bound flag. onCreate restores this state from the saved bundle, or from the
 * arguments on first creation, and onSaveInstanceState writes it back.
 */
package dorbevel

import android.os.Bundle
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.model.IdConnectedSystem
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import app.account.flow.PageFactory

/**
 * Young Player: Log in fragment
 */
class LoginFragment : FlowFragment() {
    /**
     * Computed by RememberedFlagSupplier on first read, then kept for the fragment's life.
     */
    val flagLazy: Lazy<Boolean> = lazy(RememberedFlagSupplier(this))

    val pageFactories = arrayOf<() -> BaseOverlayFragment>(
        PageFactory.FALLBACK_PAGE,
        LoginFlowFragmentFactory,
        EnterPinFragmentFactory,
        LoginPageFactory,
        ConnectedPageFactory
    )

    override fun createPages(): Array<() -> BaseOverlayFragment> = pageFactories

    var pin: String? = null
    var bound = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A restored fragment returns here, so the skip-ahead runs only on first creation.
        if (savedInstanceState != null) {
            return
        }

        // skip ahead when an e-mail was already given
        val loginDetails = arguments?.getParcelable<IdLoginDetails>("loginDetails")
        if (loginDetails != null && !loginDetails.email.isNullOrEmpty()) {
            // Example: with an email given and loginRequestSent true, the pager opens index 2
            // (EnterPinFragmentFactory); otherwise it opens index 1.
            view!!.findViewById<FlowPager>(R.id.flowPager).currentItem = if (loginDetails.loginRequestSent) 2 else 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = savedInstanceState ?: arguments

        if (state != null) {
            // If the bundle holds no details, the current details are kept.
            loginDetails = state.getParcelable("loginDetails") ?: loginDetails
        }

        // pin and bound come only from saved state, never from arguments.
        pin = savedInstanceState?.getString("pin")
        bound = savedInstanceState?.getBoolean("bound") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("loginDetails", loginDetails)

        pin?.let {
            outState.putString("pin", it)
        }

        outState.putBoolean("bound", bound)
        super.onSaveInstanceState(outState)
    }

    // <editor-fold desc="Util" defaultstate="collapsed">

    var loginDetails = IdLoginDetails(null, true, false)
    var connectedSystem: IdConnectedSystem? = null

    // </editor-fold>
}
