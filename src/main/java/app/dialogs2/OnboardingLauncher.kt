package app.dialogs2

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment

internal class OnboardingLauncher(private val fromSignUp: Boolean) : (MainActivity, IdProfile) -> Unit {
  override fun invoke(activity: MainActivity, idProfile: IdProfile) {
    // The list is read once here and passed into the flow entry.
    val isIngameFriends = SupercellId.ingameFriends.isNotEmpty()

    // Show the onboarding flow unless the activity is finishing or the flow is already the first
    // back stack entry.
    if (!activity.isFinishing && activity.backStackEntries.firstOrNull() !is OnboardingFlowFragment.BackStackEntry && idProfile.needsOnboarding) {
      // The profile must also need onboarding. The current back stack entries are passed into the
      // new entry before setStack replaces the stack.
      activity.setStack(OnboardingFlowFragment.BackStackEntry(idProfile, ArrayList(activity.backStackEntries), fromSignUp, isIngameFriends))
    }
  }
}
