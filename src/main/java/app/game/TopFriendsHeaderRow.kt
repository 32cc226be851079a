package app.game

import app.ui.Row
import com.sellerex.id.R

/**
 * There is a single instance, so both checks reduce to identity.
 */
object TopFriendsHeaderRow : Row {

    override val layoutId: Int = R.layout.fragment_game_list_top_friends_header

    override fun isAdjacentTo(other: Row): Boolean {
        return this === other
    }

    override fun isWithin(other: Row): Boolean {
        return this === other
    }
}
