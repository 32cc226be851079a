/*
 * Wraps one connected system as a list row. isAdjacentTo and equals compare the whole connected
 * system, while isWithin compares only its game. The rank is the row's layout resource id, so rows
 * that share a layout share a rank.
 */
package app.publicprofile

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdConnectedSystem

class GameRow(connected: IdConnectedSystem) : Comparable {

    val connectedSystem = connected
    val layoutId = R.layout.fragment_public_profile_games_item

    override val rank: Int
        get() = layoutId

    override fun isAdjacentTo(other: Comparable) = other is GameRow && other.connectedSystem == connectedSystem

    override fun isWithin(other: Comparable) = other is GameRow && other.connectedSystem.game == connectedSystem.game

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GameRow) {
            return false
        }

        if (connectedSystem != other.connectedSystem) {
            return false
        }

        return true
    }

    /**
     * Hashes only the connected system, matching equals, so equal rows hash alike.
     */
    override fun hashCode() = connectedSystem.hashCode()

    override fun toString() = "GameRow(connected=$connectedSystem)"

}
