/*
 * Stateless callback that only refreshes the fragment's empty state.
 */
package accountswitcher

object UiRefreshSubscriber : (ProfileSelectorFragment) -> Unit {
    override fun invoke(fragment: ProfileSelectorFragment) =
            fragment.updateEmptyState()
}
