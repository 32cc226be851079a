/*
 * Success callback for the account bind: it moves the parent token-login flow to its next page and
 * ignores the message.
 */
package login

internal object DialogDismissAction : (LoginConfirmFragment, String) -> Unit {
    override fun invoke(fragment: LoginConfirmFragment, message: String) {
        fragment.tokenLoginFragment?.nextPage()
    }
}
