package app.game

import app.friends4.FriendInfo

/**
 * Success step: builds rows from the captured friends and the loaded profiles, using the captured
 * query.
 */
class ProfilesLoadedHandler(
    val fragment: GameFragment,
    val friends: List<FriendInfo>,
    val query: String?
) : Function1<List<Profile>, List<FriendRow>> {
    override operator fun invoke(result: List<Profile>): List<FriendRow> {
        return fragment.buildRows(friends, result, query)
    }
}
