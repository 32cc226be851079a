/*
 * Singleton row sharing LoginFlowAltRow's layout; isWithin still tells the two apart by identity.
 */
package accountswitcher

import app.ui.Comparable
import com.sellerex.id.R

object LoginFlowRow : Comparable {
    override val rank: Int = R.layout.fragment_profile_selector_login_flow_row_view

    override fun isWithin(other: Comparable) = other === this

    override fun isAdjacentTo(other: Comparable) = true
}
