package app.register2

import android.os.Bundle
import com.sellerex.id.IdPendingRegistration
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import app.dialogs2.AnimatedFragment
import kotlinx.parcelize.Parcelize
import progress.ProgressHeads
import registration.RegisterFragment

class RegisterFlowFragment : FlowFragment() {
    @Parcelize data class BackStackEntry(
        val pendingRegistration: IdPendingRegistration? = null
    ) : FlowFragment.BackStackEntry() {

        override val fragmentClass: Class<out AnimatedFragment> = RegisterFragment::class.java

        override fun isDialog(mainActivity: MainActivity): Boolean {
            return true
        }

        override val isInline: Boolean get() {
            return false
        }

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
            return ProgressHeads.createTitledFragment("register_progress_step_1",
                    "register_progress_step_2",
                    "register_progress_step_3", true)
        }

        /**
         * When a pending registration exists, its email and marketing choice are added to the
         * arguments from super; without one, the fragment is returned unchanged.
         */
        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            return super.getFragment(mainActivity).also {
                pendingRegistration?.let { pr ->
                    val arguments = it.arguments ?: Bundle()
                    arguments.putString("email", pr.email)
                    arguments.putBoolean("acceptMarketing", pr.acceptMarketing)
                    it.arguments = arguments
                }
            }
        }
    }
}
