package app.account.flow

// Stores the linked future email and its state, then moves the flow to the next page.
class OnEmailLinkedAction(val email: String) : (ChangeEmailEnterFragment, String) -> Unit {
    override fun invoke(fragment: ChangeEmailEnterFragment, state: String) {
        val details = fragment.getChangeEmailDetails()
        // A null value is ignored by setChangeEmailDetails, so missing details are never
        // overwritten.
        fragment.setChangeEmailDetails(
            if (details != null) details.copy(futureEmail = email, futureEmailState = state) else null
        )
        fragment.getFlow()?.nextPage()
    }
}
