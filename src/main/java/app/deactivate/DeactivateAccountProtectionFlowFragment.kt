/*
 * Hosts the three-page flow that turns off account protection and owns the details object that
 * each page reads through its parent. onCreate takes the details from saved state or arguments and
 * throws if they are absent. On a fresh start, onActivityCreated moves the pager to a page chosen
 * by which details fields are set. onSaveInstanceState writes the details back under the same key.
 * The nested BackStackEntry carries the details through a parcel and puts them into the rebuilt
 * fragment's arguments.
 */
package app.deactivate

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.FlowPager
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.R
import java.util.regex.Pattern
import android.os.Parcel
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.ui.TextViewUtils
import app.dialogs2.AnimatedFragment

class DeactivateAccountProtectionFlowFragment : FlowFragment() {
    /**
     * Memoizes findViewById lookups by id. It is emptied in onDestroyView so views from a
     * destroyed hierarchy are never returned.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * The order matters: each factory's index must match PAGE_INTRO, PAGE_ENTER_EMAIL_PIN and
     * PAGE_CONFIRM.
     */
    private val pageFactories: Array<() -> BaseOverlayFragment> = arrayOf(IntroPageFactory, EnterEmailPinPageFactory, ConfirmPageFactory)
    var details: IdDeactivateAccountProtectionDetails? = null

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A miss with no view, or with an absent id, returns null without caching, so a later
            // call tries again.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun createPages(): Array<() -> BaseOverlayFragment> = pageFactories

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After a restore the pager keeps its own position, so the starting page is chosen only on
        // a fresh creation.
        if (savedInstanceState != null) return

        arguments?.getParcelable<IdDeactivateAccountProtectionDetails>(DETAILS_KEY)?.also {
            (findCachedView(R.id.flowPager) as FlowPager).currentItem = when {
                // This branch is tested first, so details with both a token and an emailState
                // still open PAGE_CONFIRM; with neither set, the flow opens at PAGE_INTRO.
                it.emailAuthenticationToken != null -> PAGE_CONFIRM
                it.emailState != null -> PAGE_ENTER_EMAIL_PIN
                else -> PAGE_INTRO
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over the initial arguments, so details stored by
        // onSaveInstanceState are the ones restored after recreation.
        val bundle = savedInstanceState ?: arguments
        details = bundle?.getParcelable<IdDeactivateAccountProtectionDetails>(DETAILS_KEY)
            ?: throw IllegalArgumentException("Missing enable account protection details")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable(DETAILS_KEY, details)
        super.onSaveInstanceState(savedInstanceState)
    }

    companion object {
        /**
         * The same key is used for arguments and saved state; BackStackEntry.getFragment writes
         * the identical literal.
         */
        internal const val DETAILS_KEY = "details"

        internal const val PAGE_INTRO = 0
        internal const val PAGE_ENTER_EMAIL_PIN = 1
        internal const val PAGE_CONFIRM = 2

        private val deactivationRegex = Pattern.compile("\\b\\d{6}\\b")
    }

/**
 * Parcelable record of the flow for the back stack. Its only parcelled field is details, which
 * BackStackEntryCreator reads back.
 */
data class BackStackEntry(
    val details: IdDeactivateAccountProtectionDetails?
) : FlowFragment.BackStackEntry(), KParcelable {

    override val isInline: Boolean
        get() = false

    override val fragmentClass: Class<out AnimatedFragment>
        get() = DeactivateAccountProtectionFlowFragment::class.java

    override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
        return super.getFragment(mainActivity).apply {
            val args = arguments ?: Bundle()
            // This literal must stay equal to DETAILS_KEY, or onCreate finds no details and
            // throws.
            args.putParcelable("details", details)
            arguments = args
        }
    }

    override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
        return TextViewUtils.createTitledFragment(
            "disable_account_protection_progress_step_1",
            "disable_account_protection_progress_step_2",
            null,
            clampPosition = true
        )
    }

    override fun isDialog(mainActivity: MainActivity): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BackStackEntry(details=$details)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(details, flags)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = BackStackEntryCreator()
    }
}
}
