package onboarding

import androidx.core.widget.t0_2
import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the page factories in order: intro, nickname, profile, then invite friends
 * only when the back-stack entry has showInviteFriends true. A null entry omits it.
 */
class OnboardingTabsProvider(val fragment: OnboardingPagerFragment)
    : Lambda<Array<Function0<BaseOverlayFragment>>>(0)
    , Function0<Array<Function0<BaseOverlayFragment>>> {

    override fun invoke(): Array<Function0<BaseOverlayFragment>> {
        val elements = arrayOf<Function0<BaseOverlayFragment>?>(
                OnboardingPageFactory,
                SecondScreenFactoryHolder,
                ProfileFragmentFactory,
                if ((t0_2.f(fragment) as OnboardingFlowFragment.BackStackEntry?)?.showInviteFriends == true) InviteFriendsFactory else null
        )
        val factories = elements.filterNotNull()
        return factories.toTypedArray()
    }

}
