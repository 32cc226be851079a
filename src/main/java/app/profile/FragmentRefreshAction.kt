package app.profile

import app.ui.Either

/**
 * The result value is ignored; any completion, Left or Right, refreshes both indicators.
 */
internal class FragmentRefreshAction(private val fragment: ProfileFragment) : (Either<*, *>) -> Unit {
    override fun invoke(result: Either<*, *>) {
        fragment.updateMessagesIndicator()
        fragment.updateAddFriendsBadge()
    }
}
