/*
 * Success handler for tokenLogin.validate that copies the bound flag and the connected system into
 * the flow.
 */
package login

import app.friends4.LoginValidateResponse

internal object LoginStateUpdater : (TokenLoginFragment, LoginValidateResponse) -> Unit {
    override fun invoke(fragment: TokenLoginFragment, response: LoginValidateResponse) {
        fragment.gameLoaded = response.isBound
        fragment.connectedSystem = response.system
        // Notifies last, so observers such as LoginConfirmFragment read the new values when they
        // redraw.
        fragment.changeNotifier.notifyObservers()
    }
}
