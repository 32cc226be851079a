/*
 * Applies shop data to the game screen. It stores the season pass filtered for the current game,
 * or null when there is no data, then refreshes the rows and the adapter's observers. Without a
 * game name, nothing changes.
 */
package app.game

import androidx.recyclerview.widget.RecyclerView
import app.friends3.ShopData
import com.sellerex.id.R

class ResultUpdateHandler(val fragment: GameFragment) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        p1 as ShopData?
        val name = fragment.getGameName() ?: return
        fragment.seasonData = p1?.let {
            filterSeasonPass(it, name)
        }
        fragment.refreshItems()

        (fragment.findCachedView(R.id.contentList) as RecyclerView?)?.adapter?.let {
            (it as? GameAccountDelegate)?.refreshObservers()
        }
    }
}
