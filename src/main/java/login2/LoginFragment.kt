/*
 * Hosts a paged login flow whose child pages read the login details, connected system and PIN
 * state kept here through BaseLoginFragment. That state survives recreation through
 * onSaveInstanceState and onCreate. onActivityCreated jumps ahead only on a fresh start whose
 * arguments carry an email.
 */
package login2

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.FlowPager
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import app.dialogs2.ProviderFunction
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.model.IdConnectedSystem

/**
 * Login flow whose pages are created by [pageFactories].
 */
class LoginFragment : FlowFragment() {

    /**
     * Array order is the page index: onActivityCreated selects index 1 or 2, the entries from
     * EnterEmailPageFactory and EnterPinPageFactory.
     */
    val pageFactories: Array<() -> BaseOverlayFragment> = arrayOf(GenericPageFactory,
        EnterEmailPageFactory,
        EnterPinPageFactory,
        PageFactory.FIRST_PAGE_FACTORY as () -> BaseOverlayFragment,
        RecoveryPageFactory)

    var loginDetails: IdLoginDetails = IdLoginDetails(null, true, false)
    var connectedSystem: IdConnectedSystem? = null

    var pin: String? = null
    var bound = false

    val hasPinLazy = lazy(ProviderFunction(this, 1))

    val viewCache = LinkedHashMap<Int, View>()


    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only found views are cached, and a miss while the view is absent returns null without
     * caching. Entries stay until clearViewCache runs in onDestroyView.
     */
    override fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun createPages(): Array<() -> BaseOverlayFragment> {
        return pageFactories
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The page jump runs only when there is no saved state.
        if (savedInstanceState != null) {
            return
        }

        val arguments = arguments
        val idLoginDetails = arguments?.getParcelable<IdLoginDetails>("loginDetails") as? IdLoginDetails ?: return

        // Handle Email & PIN Hints
        if (!idLoginDetails.email.isNullOrEmpty()) {
            val flowPager = findCachedView(R.id.flowPager) as FlowPager
            // For example, a set email with loginRequestSent true opens page 2, while an empty
            // email leaves the pager where it is.
            flowPager.setCurrentItem(if (idLoginDetails.loginRequestSent) 2 else 1)
        }
    }

    /**
     * Restores the login details, PIN and bound state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments; pin and bound come only from saved state, so a fresh
        // start has pin null and bound false.
        val args = savedInstanceState ?: arguments
        args?.getParcelable<IdLoginDetails>("loginDetails")?.let {
            loginDetails = it
        }

        pin = savedInstanceState?.getString("pin")
        bound = savedInstanceState?.getBoolean("bound") == true

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("loginDetails", loginDetails)
        // pin is written only when set, and reading the absent key in onCreate gives null again.
        if (pin != null) {
            outState.putString("pin", pin)
        }
        outState.putBoolean("bound", bound)
        super.onSaveInstanceState(outState)
    }
}
