/*
 * Singleton footer row using the playing-without-account footer layout; it matches only itself and
 * its content never changes.
 */
package accountswitcher

import app.ui.Comparable
import com.sellerex.id.R

object PlayingWithoutAccountFooterRow : Comparable {
    override val rank: Int = R.layout.fragment_profile_selector_list_playing_without_supercell_id_footer
    override fun isWithin(other: Comparable) = other === this

    override fun isAdjacentTo(other: Comparable) = true
}
