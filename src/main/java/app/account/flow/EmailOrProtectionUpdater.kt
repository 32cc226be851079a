/*
 * Success handler for the change-email and deactivate-protection flows. It copies the returned
 * string into the flow's details with a data-class copy, writes the details back and asks the
 * owning flow for the next page. Each branch casts its first argument, so pairing an instance with
 * the wrong fragment fails with ClassCastException.
 */
package app.account.flow

import app.deactivate.DeactivateAccountProtectionFlowFragment
import app.deactivate.IntroFragment
import com.sellerex.id.SupercellId
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

/**
 * Id 0 (EMAIL) stores the token of the verified current email and advances the change-email flow.
 * Any other id (PROTECTION) stores the started email state in the deactivate-protection details
 * for an IntroFragment.
 */
class EmailOrProtectionUpdater(private val id: Int) : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {

    override fun invoke(currentEmailFragment: Any?, futureEmail: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = currentEmailFragment as CurrentEmailPinFragment
                val currentEmail = futureEmail as String
                // With no details, copy is skipped and null is written back, yet the page still
                // advances when getFlow is non-null.
                val updateEmail = fragment.getChangeEmailDetails()?.copy(currentEmailAuthenticationToken = currentEmail)
                fragment.setChangeEmailDetails(updateEmail)
                fragment.getFlow()?.nextPage()
                return Unit
            }
            else -> {
                val newEmailFragment = currentEmailFragment as IntroFragment
                val newEmail = futureEmail as String
                // Null details mean nothing reaches the parent or the pending store, but the
                // parent flow still moves to its next page.
                val newDetails = newEmailFragment.details?.copy(emailState = newEmail)
                newDetails?.let {
                    (newEmailFragment.getParentFragment() as? DeactivateAccountProtectionFlowFragment)?.apply {
                        details = it
                    }
                    if (it.emailState != null) {
                        SupercellId.setPendingAccountProtectionDeactivate(it)
                    }
                }
                (newEmailFragment.getParentFragment() as? DeactivateAccountProtectionFlowFragment)?.nextPage()

                return Unit
            }
        }
    }

    companion object {
        val EMAIL = EmailOrProtectionUpdater(0)
        val PROTECTION = EmailOrProtectionUpdater(1)

    }
}
