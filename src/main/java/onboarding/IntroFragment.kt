/*
 * Shows the intro page of onboarding: it inflates the intro layout and, when the continue button
 * is tapped, asks the enclosing pager to move to its next page. createDialog only requires the
 * shared services through ServiceHelpers.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

class IntroFragment : OnboardingBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.intro_continue_button)?.setOnClickListener {
            // onboardingFlow is null when the fragment is not hosted by the pager, and then the
            // tap does nothing.
            onboardingFlow?.nextPage()
        }
    }
}
