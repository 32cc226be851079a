/*
 * Hosts the change-email pages in a pager and owns the IdChangeEmailDetails that every page reads
 * and updates through ChangeEmailBaseFragment. Details come from the saved state or the arguments
 * and are saved back along with the optional pin, so they survive recreation. On a first start the
 * pager jumps to the page that matches how far the details have progressed. BackStackEntry carries
 * the details in a parcel and puts them into the arguments of the fragment it builds.
 */
package app.account.flow

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.FlowPager
import api.ClientSingletons
import app.callbacks.ServiceFactory
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.R
import android.os.Parcel
import android.os.Parcelable
import app.dialogs2.FlowFragment.BackStackEntry as FlowBackStackEntry
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.AnimatedFragment
import app.ui.TextViewUtils

class ChangeEmailFlowFragment : FlowFragment() {
    lateinit var changeEmailDetails: IdChangeEmailDetails
    var pin: String? = null
    /**
     * Page order matters because onActivityCreated jumps by index: 2 is the FutureEmailPinFragment
     * page, 3 the confirm page and 4 the completion page.
     */
    val pageFactories: Array<() -> BaseOverlayFragment> = arrayOf(
        ClientSingletons.FIRST_FLOW_PAGE as () -> BaseOverlayFragment,
        ServiceFactory.cacheService as () -> BaseOverlayFragment,
        CurrentEmailPageFactory,
        ConfirmPageFactory,
        PageFactory.COMPLETE_PAGE
    )

    override fun createPages(): Array<() -> BaseOverlayFragment> {
        return pageFactories
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when restoring from saved state, so the jump happens only on a first start.
        if (savedInstanceState != null) {
            return
        }
        val details = arguments?.getParcelable<IdChangeEmailDetails>("changeEmailDetails")
        // The checks run from furthest step to earliest: a future token always gives 3, and
        // details with a future state but no future token give 2.
        if (details != null) {
            // Resume at the page that matches the progress stored in the details.
            (view?.findViewById<View>(R.id.flowPager) as FlowPager).setCurrentItem(
                if (details.futureEmailAuthenticationToken != null) 3
                else if (details.futureEmailState != null) 2
                else if (details.currentEmailAuthenticationToken != null) 1
                else 0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = savedInstanceState ?: arguments
        val details = bundle?.getParcelable<IdChangeEmailDetails>("changeEmailDetails")
        // Details are required; if neither bundle has them, the fragment throws instead of
        // starting.
        if (details == null) {
            throw IllegalArgumentException("Missing change email details")
        }
        this.changeEmailDetails = details
        // The pin is restored only from saved state, never from the arguments.
        this.pin = savedInstanceState?.getString("pin")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("changeEmailDetails", this.changeEmailDetails)
        val pin = this.pin
        if (pin != null) {
            outState.putString("pin", pin)
        }
        super.onSaveInstanceState(outState)
    }

    data class BackStackEntry(val changeEmailDetails: IdChangeEmailDetails?) : FlowBackStackEntry(), KParcelable {

        override val fragmentClass: Class<out AnimatedFragment> = ChangeEmailFlowFragment::class.java

        override val isInline get() = false

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
            return TextViewUtils.createTitledFragment("change_email_progress_step_1",
                    "change_email_progress_step_2", "change_email_progress_step_3", true)
        }

        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            // The arguments of the base fragment are kept, and the details are added under
            // "changeEmailDetails", which onCreate and onActivityCreated read.
            val dialog = super.getFragment(mainActivity)
            val arguments = dialog.arguments ?: Bundle()
            arguments.putParcelable("changeEmailDetails", changeEmailDetails)
            dialog.arguments = arguments
            return dialog
        }

        override fun isDialog(mainActivity: MainActivity) = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(changeEmailDetails, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = ChangeEmailCreator()
        }
    }
}
