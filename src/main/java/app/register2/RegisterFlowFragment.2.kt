package app.register2

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.FlowPager
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.sellerex.id.R
import lanrorex.FragmentFactory
import lanrorex.OnboardingPageFactory
import lanrorex.TutorialPageOneFactory
import lanrorex.TutorialPageTwoFactory

/**
 * Hosts the register pages and holds the email and marketing choice they share across pages and
 * state saves.
 */
class RegisterFlowFragment : FlowFragment() {
    override val pageFactories = arrayOf<() -> BaseOverlayFragment>(FragmentFactory,
            OnboardingPageFactory,
            TutorialPageOneFactory,
            TutorialPageTwoFactory)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only on first creation: a non-empty email argument skips to page index 2. After a
        // restore the pager keeps its own position.
        if(savedInstanceState == null) {
            arguments?.getString(EXTRA_EMAIL)?.let { email ->
                if(email.isNotEmpty()) {
                    (findCachedView(R.id.flowPager) as FlowPager).currentItem = 2
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so values set during the flow survive recreation.
        email = (savedInstanceState ?: arguments)?.getString(EXTRA_EMAIL)
        acceptMarketing = (savedInstanceState ?: arguments)?.getBoolean(EXTRA_ACCEPT_MARKETING) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null email is not written, so a restore reads null again.
        email?.let { outState.putString(EXTRA_EMAIL, it) }
        outState.putBoolean(EXTRA_ACCEPT_MARKETING, acceptMarketing)
        super.onSaveInstanceState(outState)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    var email: String? = null
    var acceptMarketing = false
    private val viewCache = LinkedHashMap<Int, View>()

    companion object {

        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_ACCEPT_MARKETING = "acceptMarketing"

    }

}
