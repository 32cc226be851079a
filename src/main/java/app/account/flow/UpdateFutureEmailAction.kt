package app.account.flow

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

/**
 * Success handler for future-email verification. It stores the received token as futureEmailAuthenticationToken and
 * advances the page. With no details, null is stored and the page still advances.
 */
object UpdateFutureEmailAction : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(actualDetails: Any?, providedDetails: Any?): Any? {
        val fragment = actualDetails as FutureEmailPinFragment
        val email = providedDetails as String
        val currentDetails = fragment.getChangeEmailDetails()
        val updatedDetails = currentDetails?.copy(futureEmailAuthenticationToken = email)
        fragment.setChangeEmailDetails(updatedDetails)
        fragment.getFlow()?.nextPage()
        return Unit
    }
}
