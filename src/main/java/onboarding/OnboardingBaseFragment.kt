/*
 * Base for onboarding pages; it gives each page its enclosing pager, or null outside one, and a
 * view lookup by id.
 */
package onboarding

import android.view.View
import app.dialogs2.BaseOverlayFragment

abstract class OnboardingBaseFragment : BaseOverlayFragment() {

    val onboardingFlow: OnboardingPagerFragment?
        get() = parentFragment as? OnboardingPagerFragment

    fun findViewCached(id: Int): View? = view?.findViewById(id)
}
