/*
 * Builds list rows from fetched public profiles by passing them to buildRows, together with the
 * friends and game name captured when the fetch began.
 */
package app.game

import app.friends4.FriendInfo
import app.friends4.PublicProfile

class ProfilesLoadedHandler(
    val fragment: GameFragment,
    val friends: List<FriendInfo>,
    val query: String
) : Function1<List<PublicProfile>, List<NamedRow>> {
    override operator fun invoke(result: List<PublicProfile>): List<NamedRow> {
        return GameFragment.buildRows(fragment, friends, result, query)
    }
}
