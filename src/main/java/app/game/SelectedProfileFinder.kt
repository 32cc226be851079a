/*
 * Finds the connected game in the loaded profile whose name matches the fragment's game. Returns
 * null when there is no profile or no match.
 */
package app.game

import app.friends4.Game

class SelectedProfileFinder(val fragment: GameFragment) : () -> Game? {
    override fun invoke(): Game? {
        val profile = fragment.profileInfo.value ?: return null
        return profile.systemsWithConnections.find {
            it.name == fragment.getGameName()
        }
    }
}
