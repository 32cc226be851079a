package app.profile

import app.ui.Comparable
import com.sellerex.id.R

/**
 * The add-friends row at the top of the friends tab. A single instance, so both checks reduce to
 * identity.
 */
object FriendAddRow : Comparable {
    override val rank: Int = R.layout.fragment_profile_list_item_add_friends
    override fun isAdjacentTo(other: Comparable) = this === other
    override fun isWithin(other: Comparable) = this === other
}
