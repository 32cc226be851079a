/*
 * Returns true only when the fragment has a game name and the remote-config string list
 * SHOW_GAME_FRIENDS_RANKING contains that name.
 */
package app.game

import app.ui.RemoteConfigKey
import com.sellerex.id.SupercellId

class FriendsRankingVisibility(private val gameListFragment: GameFragment): () -> Boolean {
    override fun invoke(): Boolean {
        return gameListFragment.getGameName()?.let {
            SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_FRIENDS_RANKING)?.contains(it) == true
        } == true
    }
}
