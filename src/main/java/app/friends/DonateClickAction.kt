/*
 * Click handler that asks the shop to donate to one friend, using the game name from the
 * fragment's system and the friend's scid. Failures go to UiResultHandler.failHandler, and nothing
 * happens when the fragment has no system.
 */
package app.friends

import androidx.core.widget.t0_2
import app.ui.Comparable
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

/**
 * Donate action for a friend row.
 */
internal class DonateClickAction(private val adapter: FriendsAdapter, private val item: Comparable) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val fragment = adapter.fragment
        val scid = (item as FriendRow).scid
        val game = fragment.system?.name
        if (game != null) {
            t0_2.i(SupercellId.sharedServices.shop.donate(game, scid),
                fragment, UiResultHandler.failHandler)
        }
    }
}
