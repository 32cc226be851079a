/*
 * Records one seen game; a null prior state becomes a fresh ClientState whose only seen game is
 * this one.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ClientState

data class SawNewGame(val seenGame: String): b_2<ClientState?>() {

    override fun invoke(t: ClientState?): ClientState {
        return t?.copy(seenNewGames = t.seenNewGames + seenGame)
                ?: ClientState(seenNewGames = setOf(seenGame))
    }
}
