package app.profile

/**
 * The value is ignored; any change of friends or client state refreshes both indicators.
 */
class FragmentRefreshAction(private val fragment: ProfileFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        ProfileFragment.updateMessagesIndicator(fragment)
        ProfileFragment.updateAddFriendsBadge(fragment)
    }
}
