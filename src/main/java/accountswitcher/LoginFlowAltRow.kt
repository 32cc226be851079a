/*
 * Singleton row using the login flow row layout; it matches only itself and its content never
 * differs.
 */
package accountswitcher

import app.ui.Comparable
import com.sellerex.id.R

object LoginFlowAltRow : Comparable {
    override val rank: Int = R.layout.fragment_profile_selector_login_flow_row_view

    override fun isWithin(other: Comparable) = other === this

    override fun isAdjacentTo(other: Comparable) = true
}
