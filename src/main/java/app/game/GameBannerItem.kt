/*
 * The banner entry of the game list. Any two banners are the same item, and a banner's content
 * always counts as matching.
 */
package app.game

import app.ui.Comparable
import com.sellerex.id.R

internal object GameBannerItem : Comparable {

    val layoutId: Int = R.layout.fragment_game_list_banner

    override val rank: Int
        get() = layoutId

    override fun isAdjacentTo(other: Comparable): Boolean {
        return true
    }

    override fun isWithin(other: Comparable): Boolean {
        return other is GameBannerItem
    }
}
