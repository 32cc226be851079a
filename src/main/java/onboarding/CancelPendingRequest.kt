/*
 * Advances the onboarding flow to its next page and ignores the second argument; nothing happens
 * when the fragment has no flow.
 */
package onboarding

object CancelPendingRequest : (ProfilePageFragment, Any) -> Unit {

    override fun invoke(fragment: ProfilePageFragment, any: Any) {
        fragment.onboardingFlow?.nextPage()
    }
}
