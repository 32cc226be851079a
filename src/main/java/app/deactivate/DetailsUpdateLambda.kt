/*
 * Takes the token produced on the email PIN page and stores it in a copy of the details on the
 * parent flow fragment. It persists them as pending only when emailState is set, then advances the
 * flow.
 */
package app.deactivate

import com.sellerex.id.SupercellId

object DetailsUpdateLambda: (EnterEmailPinFragment, String) -> Unit {
    override fun invoke(fragment: EnterEmailPinFragment, token: String) {
        val updatedDetails = fragment.details?.copy(emailAuthenticationToken = token)

        // When details are null nothing is stored, yet nextPage still runs; a parent of any other
        // type makes both safe casts give null, so nothing happens.
        if (updatedDetails != null) {
            (fragment.parentFragment as? DeactivateAccountProtectionFlowFragment)?.details = updatedDetails

            if (updatedDetails.emailState != null) {
                SupercellId.setPendingAccountProtectionDeactivate(updatedDetails)
            }
        }

        (fragment.parentFragment as? DeactivateAccountProtectionFlowFragment)?.nextPage()
    }
}
