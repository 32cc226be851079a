/*
 * A single Function1 that dispatches on kind, where target and value must match that kind. Kind 0
 * styles a String using target as a View. Kind 1 stores counts of friends' connected systems on a
 * ConnectedGamesFragment and refreshes its games list adapter. Kind 2 shows an error and the
 * profile on a PublicProfileScreen. Any other kind applies remote-config cache lifetimes to a
 * SupercellIdController. A mismatched target or value makes a cast throw ClassCastException.
 */
package app.notification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.profile.ConnectedGamesFragment
import app.profile.GameListAdapter
import app.friends4.Friends
import app.publicprofile.PublicProfileScreen
import app.ui.TypefaceSpan
import app.ui.Either
import app.ui.RemoteConfigKey
import app.ui.RemoteConfiguration
import app.ui.SupercellIdController

class NotificationCallback(val target: Any, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> SpannableStringBuilder().apply {
            o0_2.c(this, value as String,
                    TypefaceSpan(ResourcesCompat.getFont((target as View).context, R.font.supercell_text_android_bd)!!) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    ForegroundColorSpan(ContextCompat.getColor(target.context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        1 -> {
            val either = value as Either<Friends, Exception>?
            target as ConnectedGamesFragment

            // Counts how many friends list each system; friends with [A,B] and [A] give {A=2,
            // B=1}. When either or its left side is null, the field becomes null.
            target.gameIconsNormal = either?.left?.friends?.let { friends ->
                friends.flatMap { it.connectedSystems.toList() }.groupingBy { it }.eachCount()
            }

            (target.view?.findViewById<RecyclerView>(R.id.gamesList)?.adapter as? GameListAdapter)?.refreshObservers()
            Unit
        }
        2 -> {
            val exception = value as Exception

            target as PublicProfileScreen
            // The error dialog is skipped when x_2.h returns null, but showProfile still runs
            // afterwards.
            x_2.h(target)?.showErrorDialog(exception, null)
            target.showProfile(target.profile?.I())
            Unit
        }
        else -> {
            val remoteConfiguration = value as RemoteConfiguration

            // Each lifetime is applied only when its key yields a Long, so an absent key keeps the
            // current timeout.
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.SHOP_ITEMS_CACHE_LIFETIME)?.let {
                (target as SupercellIdController).shop.cacheTimeout = it
            }
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_CACHE_LIFETIME)?.let {
                (target as SupercellIdController).friends.cacheTimeoutMs = it
            }
            Unit
        }
    }
}
