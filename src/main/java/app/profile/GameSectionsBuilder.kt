/*
 * Turns a profile result into the connected-games list and hands it to the fragment's setGames.
 * Games may be filtered to connected ones by remote config. They are sorted by display name with
 * the shared collator and then split by pending-install state into two sections. The profile is
 * stored on the fragment before the rows are set, and row clicks in GameListAdapter read
 * fragment.profile. A section of three rows becomes row, divider, row, divider, row, and sections
 * are joined with no divider between them.
 */
package app.profile

import com.sellerex.id.SupercellId
import app.friends3.ProfileSource
import app.ui.Comparable
import app.ui.RemoteConfigKey

internal class GameSectionsBuilder(
    private val profileResult: ProfileSource?,
    private val fragment: ConnectedGamesFragment
) : () -> Unit {
    override fun invoke() {
        // A null result or no available systems gives null, but if filtering removes every game,
        // setGames gets an empty list instead.
        if (profileResult == null || profileResult.resolveProfile().availableSystems.isEmpty()) {
            fragment.setGames(null)
            return
        }
        val profileSystems = profileResult.resolveProfile()

        val hideNotConnectedGames = SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.HIDE_NOT_CONNECTED_GAMES)
        // groupBy keeps the sorted order inside each group, so both sections stay sorted by
        // display name.
        val gamesByNew = profileSystems.systemsWithConnections
                .filter { if (hideNotConnectedGames) it.isConnected else true }
                .sortedWith(compareBy(SupercellId.sharedServices.config.collator) { it.displayName })
                .groupBy { it.isPendingInstall }
        // Pending-install games become NewGameRow and come first. Either group may be null when no game
        // falls in it.
        val connected: List<NewGameRow>? = gamesByNew[true]?.map { NewGameRow(it) }
        val notConnected: List<GameRow>? = gamesByNew[false]?.map { GameRow(it) }

        fragment.profile = profileSystems

        // Rows within each section are separated by a divider row
        listOfNotNull(connected, notConnected).filterNot { it.isEmpty() }
                .map { section ->
                    section.withIndex().flatMap { (index, row) ->
                        if (index == 0) listOf<Comparable>(row) else listOf<Comparable>(VideoDefaults.defaults, row)
                    }
                }
                .flatten()
                .let { fragment.setGames(it) }
    }
}
