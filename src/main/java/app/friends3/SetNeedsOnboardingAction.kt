/*
 * Sets the badge's onboarding flag. When no badge state exists yet, it builds one with both counts
 * at zero.
 */
package app.friends3

import androidx.appcompat.app.b_2

data class SetNeedsOnboardingAction(val needsOnboarding: Boolean): b_2<NotificationBadgeData>() {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData {
        return state?.copy(needsOnboarding = needsOnboarding) ?: NotificationBadgeData(
            0,
            0,
            needsOnboarding)
    }

    override fun toString(): String = "SetNeedsOnboardingTo(value=$needsOnboarding)"
}
