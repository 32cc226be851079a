/*
 * Hosts the onboarding pages in a FlowPager, with page factories built lazily by
 * OnboardingTabsProvider and start options read from a back-stack entry. nextPage advances the
 * pager, except on the last page. There it replaces the stack with the entry's stored back-stack
 * entries, or with a single profile entry when there are none. When the activity is created, a
 * non-empty profile name jumps to page index 2; otherwise a skipIntro flag jumps to index 1.
 */
package onboarding

import android.os.Bundle
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment
import com.sellerex.id.ui.profile.ProfileFragment

class OnboardingPagerFragment : FlowFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Computed once at construction; a missing or empty profile name falls back to the shared
     * services' nickname check.
     */
    val nicknameFlow = (t0_2.f(this) as OnboardingFlowFragment.BackStackEntry?)?.profile?.name
        ?.takeIf { it.isNotEmpty() }
        ?.let { b2_2.a(it) }
        ?: SupercellId.sharedServices.checkGameAccountNickname()

    private val pages by lazy(OnboardingTabsProvider(this))

    override fun createPages(): Array<() -> BaseOverlayFragment> = pages

    override fun nextPage() {
        if (requireView().findViewById<FlowPager>(R.id.flowPager).currentItem == createPages().size - 1) {
            x_2.h(this)?.setStack(
                *((t0_2.f(this) as OnboardingFlowFragment.BackStackEntry?)?.backStackEntries
                    ?: listOf(ProfileFragment.BackStackEntry())).toTypedArray()
            )
        } else {
            super.nextPage()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if ((t0_2.f(this) as OnboardingFlowFragment.BackStackEntry?)?.profile?.name?.isNotEmpty() == true) {
            requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(2)
        } else if ((t0_2.f(this) as OnboardingFlowFragment.BackStackEntry?)?.skipIntro == true) {
            requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(1)
        }
    }
}
