/*
 * Handles two kinds of friends update, chosen by mode. Mode 0 shows the received-invite count on
 * the invite fragment's badge and shifts the requests icon to make room. Any other mode pushes a
 * fresh Friends result into the repository, the presences and the notification badge, then clears
 * the repository's friends cache.
 */
package app.friends2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.friends3.FriendsRepository
import app.friends3.ResetPresences
import app.friends3.ResetToAction
import app.friends3.SetReceivedInvitesAction
import app.friends4.Friends
import app.ui.Either
import app.ui.marginLayoutParams
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.contracts.TextDirections
import kotlin.math.roundToInt

internal class FriendsUpdateHandler(private val target: Any, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val result = p1 as Either<Friends, *>?
                val requestCount: Int = result?.left?.receivedInvites?.size ?: 0
                val fragment = target as InGameInviteFriendsFragment
                val notificationView: TextView? = fragment.view?.findViewById(R.id.friend_requests_notification)
                if (notificationView != null) {
                    notificationView.visibility = if (requestCount > 0) View.VISIBLE else View.GONE
                    notificationView.text = requestCount.toString()
                }
                val iconView: ImageView? = fragment.view?.findViewById(R.id.add_friends_friend_requests_icon)
                if (iconView != null) {
                    var marginEnd = 0
                    if (requestCount > 0) {
                        // Leaves 4 dp beside the icon, so a density of 2.75 gives 11 px; with no
                        // requests the margin stays 0.
                        marginEnd = (4 * TextDirections.density).roundToInt()
                    }
                    val layoutParams = iconView.marginLayoutParams
                    if (layoutParams != null) {
                        layoutParams.marginEnd = marginEnd
                    }
                    // Setting the params back makes the view apply the changed margin.
                    iconView.layoutParams = layoutParams
                }
            }
            else -> {
                val friends = p1 as Friends
                val repository = target as FriendsRepository
                repository.dispatch(ResetToAction(friends))
                // Presences are taken from the friends list only when web-socket presence is
                // turned off.
                if (!SupercellId.sharedServices.config.webSocketPresenceEnable) {
                    val actionDispatcher = SupercellId.sharedServices.presences
                    val presences = friends.friends.mapNotNull { friend ->
                        val presence = friend.presence
                        // Friends with no presence are skipped; if an account id repeats, toMap
                        // keeps the last pair.
                        if (presence != null) Pair(friend.accountId, presence.presenceByAccount) else null
                    }.toMap()
                    actionDispatcher.dispatch(ResetPresences(presences))
                }
                SupercellId.sharedServices.notificationBadge.dispatch(SetReceivedInvitesAction(friends.receivedInvites.size))
                // Cleared last, after the repository already holds the new list.
                repository.getFriendsCache.clear()
            }
        }
    }
}
