/*
 * On a completed registration it clears the pending state, refreshes services, reloads shared
 * accounts, then advances the flow.
 */
package app.register

import com.sellerex.id.SupercellId

object RegistrationCompletedHandler : (DorbeVelPinFragment, String) -> Unit {
    override fun invoke(fragment: DorbeVelPinFragment, token: String) {
        SupercellId.clearPendingRegistration()
        SupercellId.updateSharedServices()
        SupercellId.sharedServices.loadSharedAccounts()
        fragment.registerFragment?.nextPage()
    }
}
