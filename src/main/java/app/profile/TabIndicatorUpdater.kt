/*
 * Acts as two callbacks chosen by mode. Mode 0 updates the My Games tab indicator from shop data
 * and then the messages indicator. Any other value records sent friend requests in a
 * FriendsRepository. Both paths return Unit.
 */
package app.profile

import android.widget.TextView
import app.friends3.FriendsRepository
import app.friends3.ShopData
import app.ui.Either
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import java.util.Date

internal class TabIndicatorUpdater(private val target: Any?, private val mode: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            with(target as ProfileFragment) {
                val shopData = value as ShopData?
                val tabIndicator = findCachedView(R.id.tabMyGames)?.findViewById<TextView>(R.id.tab_indicator)

                if (tabIndicator != null) {
                    // Null shop data counts as 0 and hides the indicator, 5 items show "5", and
                    // 150 show "99+".
                    val seasonPassActive = shopData?.let { VideoMath.countSeasonPassItems(it) } ?: 0
                    if (seasonPassActive > 0) {
                        tabIndicator.visibility = android.view.View.VISIBLE
                        tabIndicator.text = if (seasonPassActive > 99) "99+" else "$seasonPassActive"
                    } else {
                        tabIndicator.visibility = android.view.View.GONE
                    }
                }
                ProfileFragment.updateMessagesIndicator(this)
                Unit
            }
        }
        else -> {
            with(target as FriendsRepository) {
                val map = value as Map<IdSocialAccount, Either<Boolean, Throwable>>
                // All successful accounts share one RequestSent status stamped with the current
                // time, and accounts whose result has no left value are not passed on.
                lastFetchTimeMs = 0
                // Accounts whose request succeeded are marked as having a sent request
                updateRelationshipStatus(map.entries.mapNotNull { (account, result) -> account.takeIf { result.left != null } }, IdRelationshipStatus.Acquaintance.RequestSent(Date()))
                Unit
            }
        }
    }
}
