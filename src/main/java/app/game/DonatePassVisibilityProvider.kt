/*
 * Returns true only when the current game's name is in the remote-config list
 * SHOW_GAME_DONATE_PASS. A null game name or a missing list gives false.
 */
package app.game

import app.ui.RemoteConfigKey
import com.sellerex.id.SupercellId

class DonatePassVisibilityProvider(val fragment: GameFragment) : () -> Boolean {
    override operator fun invoke(): Boolean {
        val game = fragment.getGameName()
        return game != null && SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_DONATE_PASS)?.contains(game) ?: false
    }
}
