/*
 * Action that stores the email and remember choice as a pending login, tracks an analytics event,
 * copies both into the parent's loginDetails and moves to the next page.
 */
package login2

import analytics.trackEvent
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.SupercellId

class RememberMeAction(val email: String, val rememberMe: Boolean): (EnterEmailPage, Boolean) -> Unit {
    override fun invoke(fragment: EnterEmailPage, rememberMeNow: Boolean) {
        val service = SupercellId.sharedServices
        SupercellId.setPendingLoginWithEmail(email, rememberMe)

        service.analytics.trackEvent("Remember me", "Selection")
        // Each copy is written back only when loginDetails is non-null; email is set first, then
        // remember.
        fragment.loginFragment?.loginDetails?.copy(email = email)?.let {
            fragment.loginFragment?.loginDetails = it
        }
        fragment.loginFragment?.loginDetails?.copy(remember = rememberMe)?.let {
            fragment.loginFragment?.loginDetails = it
        }

        fragment.loginFragment?.nextPage()
    }
}
