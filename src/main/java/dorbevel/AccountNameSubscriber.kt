package dorbevel

/**
 * Success callback for binding the account.
 */
internal object AccountNameSubscriber : (DorbeVelLoginConfirmFragment, String) -> Unit {
    override fun invoke(fragment: DorbeVelLoginConfirmFragment, accountName: String) {
        // The account name is ignored. Nothing happens if the parent is not a LoginFragment.
        fragment.loginFragment?.nextPage()
    }
}
