/*
 * Creates a new IntroFragment on every call; no instance is reused.
 */
package onboarding

object OnboardingPageFactory : () -> IntroFragment {

    override fun invoke(): IntroFragment {
        return IntroFragment()
    }
}
