package onboarding

object OnboardingPageFactory : () -> OnboardingPageFragment {

    /**
     * Returns a new fragment on every call and never reuses one.
     */
    override fun invoke(): OnboardingPageFragment {
        return OnboardingPageFragment()
    }
}
