/*
 * Fills the game part of one friend's row each time its observable fires. If the fragment's shop
 * data shows the friend holds a season pass for this game, it loads the pass image and shows an
 * uppercase pending-donate label in gold. Otherwise, a non-null game name loads the app icon and
 * shows that name in gray. With neither, the game-name container is hidden. Image loads get only a
 * weak reference to the view holder, so a pending load does not keep the row alive.
 */
package app.game

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.assets.clearTextCallback
import app.assets.setTextByKey
import app.friends.DonateUtils
import app.ui.Comparable
import app.ui.ItemViewHolder
import com.sellerex.id.R
import java.lang.ref.WeakReference
import java.util.Observable
import androidx.core.content.ContextCompat

internal class FriendGameBindCallback(
    private val adapter: GameAccountDelegate,
    private val friendData: Comparable,
    private val friendImageRef: ItemViewHolder,
    private val containerView: View,
    private val gameNameText: String?
) : (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, arg: Any?) {
        // Both casts assume the adapter's fragment is a GameFragment and the bound item is a
        // FriendRow. While seasonData is still null, run is skipped and "== true" turns the null
        // into false, so the season-pass branch cannot be taken.
        val hasSeasonPass = (adapter.fragment as GameFragment).seasonData
           ?.run { DonateUtils.hasSeasonPass(this, adapter.gameId, (friendData as FriendRow).accountId) } == true
        if (hasSeasonPass) {
            // The image key comes from the adapter's game id, for example id "abc" gives
            // "pass_abc.png".
            adapter.imageCache.load(
                "pass_${adapter.gameId}.png",
                GameIconLoadedHandler(
                    WeakReference(
                        friendImageRef
                    ), friendData, containerView
                )
            )
            containerView.run {
                findViewById<TextView>(R.id.friendPlayingNameLabel).run {
                    // The text resolved for the key is uppercased before it is shown.
                    setTextByKey("account_donate_friend_pending_donate") { _, text -> text.uppercase() }
                }
                findViewById<TextView>(R.id.friendPlayingNameLabel).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_gold
                    )
                )
                findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
            }
        } else {
            gameNameText
                ?.let { gameNameLabel ->
                    adapter.imageCache.load(
                        "AppIcon_${adapter.gameId}.png",
                        GameIconLoadCallback(WeakReference(friendImageRef), friendData, containerView)
                    )
                    containerView.run {
                        // The same row view can be rebound after showing the season-pass label, so
                        // the key-based text callback is cleared before the plain game name is
                        // written.
                        findViewById<TextView>(R.id.friendPlayingNameLabel).run { clearTextCallback(this) }
                        findViewById<TextView>(R.id.friendPlayingNameLabel).text = gameNameLabel
                        findViewById<TextView>(R.id.friendPlayingNameLabel).setTextColor(ContextCompat.getColor(context, R.color.gray60))
                        findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
                    }
                }
                ?: containerView.findViewById<LinearLayout>(R.id.gameNameContainer).run { visibility = View.GONE }
        }
    }
}
