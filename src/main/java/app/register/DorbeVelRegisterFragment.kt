/*
 * Hosts the registration flow as four pages built in fixed order: RegisterPageFactory,
 * EmailPageFactory, a DorbeVelPinFragment page and the done page. It holds the email entered
 * during the flow, restores it from saved state or else from the arguments, and saves it back. On
 * a first creation with a prefilled email argument, it moves the pager straight to the third page.
 */
package app.register

import android.os.Bundle
import androidx.viewpager.widget.FlowPager
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.sellerex.id.R

class DorbeVelRegisterFragment : FlowFragment() {

    var email: String? = null

    /**
     * Order matters: index 2 must stay the PIN page, because onActivityCreated jumps to that
     * index.
     */
    private val pageFactories: Array<() -> BaseOverlayFragment> = arrayOf(
            RegisterPageFactory,
            EmailPageFactory,
            DorbeVelRegisterStepThreeFactory,
            DorbeVelRegisterDoneFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so an email set later in the flow survives when the
        // fragment is recreated.
        email = (savedInstanceState ?: arguments)?.getString("email")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        email?.let { outState.putString("email", it) }

        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The jump is skipped on recreation, so it happens only on a first creation.
        if (savedInstanceState != null) {
            return
        }

        // A prefilled email skips straight to the third page
        val prefilledEmail = arguments?.getString("email")
        if (prefilledEmail.isNullOrEmpty()) {
            return
        }
        requireView().findViewById<FlowPager>(R.id.flowPager).currentItem = 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPages(): Array<() -> BaseOverlayFragment> {
        return pageFactories
    }
}
