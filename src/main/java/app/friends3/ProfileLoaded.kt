package app.friends3

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile

internal class ProfileLoaded(val target: ProfileStore) : (IdProfile) -> Unit {
    override fun invoke(p1: IdProfile) {
        // The store is reset first, then the badge's onboarding flag takes the profile's
        // needsOnboarding value.
        target.dispatch(ResetFromServer(p1))
        SupercellId.sharedServices.notificationBadge.dispatch(
            SetNeedsOnboardingAction(p1.needsOnboarding)
        )
    }
}
