package app.account.flow

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

/**
 * Success handler for future-email verification. It stores the received string as futureEmail and
 * advances the page. With no details, null is stored and the page still advances.
 */
object UpdateFutureEmailAction : Lambda<Any?>(2), BinaryFunction {
    override fun invoke(actualDetails: Any?, providedDetails: Any?): Any? {
        val fragment = actualDetails as FutureEmailPinFragment
        val email = providedDetails as String
        val currentDetails = fragment.getScrollView()
        val updatedDetails = currentDetails?.copy(futureEmail = email)
        fragment.setChangeEmailDetails(updatedDetails)
        fragment.getRecyclerView()?.nextPage()
        return Unit
    }
}
