/*
 * Creates a new ProfilePageFragment on every call; no instance is reused.
 */
package onboarding

object ProfileFragmentFactory : () -> ProfilePageFragment {

    override fun invoke(): ProfilePageFragment {
        return ProfilePageFragment()
    }
}
