/*
 * Adds newly seen in-game friend ids to the client state. With no prior state, it builds a new
 * state from just these ids, with duplicates collapsed by toSet.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ClientState

data class SawIngameFriends(val seenFriends: Collection<String>): b_2<ClientState?>() {

    override fun invoke(t: ClientState?): ClientState {
        return t?.copy(seenInGameFriends = t.seenInGameFriends + seenFriends)
                ?: ClientState(seenFriends.toSet())
    }
}
