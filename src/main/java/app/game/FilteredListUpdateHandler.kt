/*
 * Updates the game screen from a friends result. It keeps only friends connected to the current
 * game, sets the row count and refreshes the adapter's observers. If no rows exist yet, it shows
 * rows built without profiles. It then requests the profiles of those friends and binds the future
 * of rebuilt rows to gamesState, with a fallback to profile-less rows when the request fails.
 */
package app.game

import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import app.friends4.Friends
import app.ui.Either
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class FilteredListUpdateHandler(val fragment: GameFragment) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        result as Either<Friends, Exception>?
        val gameName = fragment.getGameName() ?: return
        if (result == null) {
            return
        }

        // A null left side, which is the Exception case, returns with nothing changed.
        val friends = result.left ?: return
        // A friend is kept when any entry of connectedSystems equals the game name. For example, a
        // friend connected to games A and B is kept on B's screen, and one connected only to A is
        // dropped.
        val filtered = friends.friends.filter { friend -> friend.connectedSystems.any { it == gameName } }

        fragment.itemCount = filtered.size
        (fragment.findCachedView(R.id.contentList) as RecyclerView?)?.adapter?.let {
            (it as? GameAccountDelegate)?.refreshObservers()
        }

        // Only a null or empty row list is filled right away, so rows that already exist are left
        // as they are while profiles load.
        if (fragment.ownGames.isNullOrEmpty()) {
            fragment.ownGames = GameFragment.buildRows(fragment, filtered, emptyList(), gameName)
            fragment.refreshItems()
        }

        // Load the friends' profiles; on failure the rows are built without them
        val future = t0_2.l(
                t0_2.B(
                        SupercellId.sharedServices
                                .profileApi
                                .fetchProfilesByScids(ArrayList(filtered)),
                        ProfilesLoadedHandler(fragment, filtered, gameName)),
                ProfilesLoadFailedHandler(fragment, filtered, gameName))

        fragment.gamesState.bind(future)
    }
}
