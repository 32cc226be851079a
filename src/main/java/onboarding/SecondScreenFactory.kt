/*
 * Creates a new NicknameFragment on every call; no instance is reused.
 */
package onboarding

object SecondScreenFactoryHolder : () -> NicknameFragment {

    override fun invoke(): NicknameFragment {
        return NicknameFragment()
    }
}
