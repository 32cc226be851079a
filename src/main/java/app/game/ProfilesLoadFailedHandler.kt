/*
 * Fallback for a failed profile fetch: it ignores the exception and builds the friend rows with an
 * empty profile list.
 */
package app.game

import app.friends4.FriendInfo

class ProfilesLoadFailedHandler(
    val fragment: GameFragment,
    val friends: List<FriendInfo>,
    val query: String
) : Function1<Exception, List<NamedRow>> {
    override fun invoke(exception: Exception): List<NamedRow> {
        return GameFragment.buildRows(fragment, friends, emptyList(), query)
    }
}
