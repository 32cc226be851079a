/*
 * A single warning row about Facebook friends that matches only itself in both equality checks.
 */
package friends

import app.ui.Comparable
import com.sellerex.id.R

object FbWarningRow : Comparable {
    override val rank: Int = R.layout.fragment_ingame_friends_list_item_fb_warning
    override fun isAdjacentTo(other: Comparable): Boolean = other == this
    override fun isWithin(other: Comparable): Boolean = other == this
}
