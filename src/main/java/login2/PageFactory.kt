/*
 * Kind 0 yields a new LoginConfirmFragment; any other kind yields ProfileFragment.tabDefinitions,
 * hence the Any return type.
 */
package login2

import app.profile.ProfileFragment

internal class PageFactory(
        private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                LoginConfirmFragment()
            }
            else -> {
                ProfileFragment.tabDefinitions
            }
        }
    }

    companion object {
        val FIRST_PAGE_FACTORY = PageFactory(0)
        val SECOND_PAGE_FACTORY = PageFactory(1)
    }

}
