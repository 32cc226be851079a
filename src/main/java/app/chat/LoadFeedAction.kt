/*
 * Invoking it calls loadFeed, which in turn creates a new LoadFeedAction.
 */
package app.chat

class LoadFeedAction(
    val fragment: ChatMessagesFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.loadFeed()
    }
}
