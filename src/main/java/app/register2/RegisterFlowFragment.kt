/*
 * Hosts a four-page registration flow in a FlowPager and carries the pending email and marketing
 * consent through it. The back-stack entry builds the fragment through its superclass and copies a
 * pending registration's email and acceptMarketing into the fragment's arguments. onCreate reads
 * both values from saved state when there is any, otherwise from those arguments, and
 * onSaveInstanceState writes them back for recreation. On first creation, a non-empty email starts
 * the pager on the third page. View lookups go through a per-view cache that is emptied in
 * onDestroyView.
 */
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
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.ui.MainActivity
import app.dialogs2.AnimatedFragment
import kotlinx.parcelize.Parcelize
import app.ui.TextViewUtils

class RegisterFlowFragment : FlowFragment() {
    /**
     * Positions in this array are the pager indices, both for transitionToPage and for the jump to
     * index 2 in onActivityCreated, so reordering it changes both.
     */
    val pageFactories = arrayOf<() -> BaseOverlayFragment>(FragmentFactory.SECONDARY_PAGE,
            OnboardingPageFactory.DETAIL_PAGE,
            TutorialPageOneFactory.PAGE_TWO,
            TutorialPageTwoFactory.PAGE_TWO)

    override fun createPages(): Array<() -> BaseOverlayFragment> = pageFactories

    /**
     * Moves the pager to the first page that [predicate] accepts; nothing happens when no page
     * does.
     */
    fun transitionToPage(predicate: (BaseOverlayFragment) -> Boolean) {
        // Each factory is invoked to build a new fragment only for the test, in array order, so
        // the earliest match wins; if the pager view cannot be found, the page stays unchanged as
        // well.
        val index = pageFactories.indexOfFirst { predicate(it()) }
        if (index >= 0) {
            (findCachedView(R.id.flowPager) as FlowPager?)?.currentItem = index
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The jump runs only on first creation, so a restored fragment is not moved again; an
        // absent or empty email keeps the default page.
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

        // Saved state takes priority over arguments: a fresh launch reads what
        // BackStackEntry.getFragment stored, and a recreated fragment reads what
        // onSaveInstanceState wrote. A missing acceptMarketing key reads as false.
        email = (savedInstanceState ?: arguments)?.getString(EXTRA_EMAIL)
        acceptMarketing = (savedInstanceState ?: arguments)?.getBoolean(EXTRA_ACCEPT_MARKETING) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Email is stored only when non-null; the missing key then reads back as null in onCreate.
        email?.let { outState.putString(EXTRA_EMAIL, it) }
        outState.putBoolean(EXTRA_ACCEPT_MARKETING, acceptMarketing)
        super.onSaveInstanceState(outState)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the view is destroyed, so views from the old hierarchy are never returned
        // once a new view is created.
        clearViewCache()
    }

    override fun findCachedView(id: Int): View? {
        // Only non-null lookups are cached, so a lookup that fails before the view exists is
        // retried on the next call.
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

    @Parcelize data class BackStackEntry(
        val pendingRegistration: IdPendingRegistration? = null
    ) : FlowFragment.BackStackEntry() {

        override val fragmentClass: Class<out AnimatedFragment> = RegisterFlowFragment::class.java

        override fun isDialog(mainActivity: MainActivity): Boolean {
            return true
        }

        override val isInline: Boolean get() {
            return false
        }

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
            return TextViewUtils.createTitledFragment("register_progress_step_1",
                    "register_progress_step_2",
                    "register_progress_step_3", true)
        }

        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            return super.getFragment(mainActivity).also {
                pendingRegistration?.let { pr ->
                    val arguments = it.arguments ?: Bundle()
                    // These literal keys must equal EXTRA_EMAIL and EXTRA_ACCEPT_MARKETING, which
                    // are private to the companion object.
                    arguments.putString("email", pr.email)
                    arguments.putBoolean("acceptMarketing", pr.acceptMarketing)
                    it.arguments = arguments
                }
            }
        }
    }
}
