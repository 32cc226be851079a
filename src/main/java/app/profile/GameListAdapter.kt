/*
 * Binds the rows of the connected-games list. GameRow items get a name, nickname, level text, pass
 * badge, icon and checkmark. NewGameRow items only get layout values and a click that opens the
 * game with a transition. Both row kinds build a GameFragment entry from fragment.profile and the
 * game's name when clicked. The badge logic in updatePassesBadge runs during the bind and is also
 * stored as the holder's updateListener so it can be rerun later. Items of any other type are left
 * as they are.
 */
package app.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.ui.Comparable
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.RemoteConfigKey
import com.android.billingclient.api.i0_2
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.view.SweepImageView

internal class GameListAdapter(
        fragment: ConnectedGamesFragment,
        items: List<Comparable>
) : FragmentRowAdapter<ConnectedGamesFragment>(fragment, items) {

    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        if (item is GameRow) {
            val v = holder.containerView
            val system = item.game
            val id = system.name

            // The final argument is 0 for the last item in items and the list_padding_horizontal
            // size for every earlier row, so only the last row passes 0 there.
            s2_2.b(v.findViewById<ConstraintLayout>(R.id.systemRowView), i0_2.d(position, items), i0_2.c(position, items), 0, if (position == items.size - 1) 0 else v.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal))

            v.findViewById<TextView>(R.id.systemNameLabel).setTextByKey("game_name_$id", null)
            // Connected games draw the pass badge now and keep the same redraw as updateListener,
            // which ignores both arguments and captures this row's id.
            if (system.isConnected) {
                v.updatePassesBadge(id)
                holder.updateListener = { _, _ ->
                    v.updatePassesBadge(id)
                }
                val nickname = system.connectedName
                v.findViewById<TextView>(R.id.systemNicknameLabel).text = nickname
                // A null or blank nickname hides the label rather than showing empty text.
                v.findViewById<TextView>(R.id.systemNicknameLabel).visibility = if (!nickname.isNullOrBlank()) View.VISIBLE else View.GONE
                val levels = system.connectedFriends
                // For levels ["12", "5"] the replacement map is {"1" to "12", "2" to "5"}.
                if (levels != null) {
                    // Level values are passed to the localized text as replacements "1", "2", ...
                    v.findViewById<TextView>(R.id.systemLevelLabel).setTextWithReplacementMap("player_level_info_$id", levels
                            .mapIndexed { index, s -> (index + 1).toString() to s }
                            .toMap())
                    v.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.VISIBLE
                } else {
                    // Clearing the text as well as hiding it leaves no level from an earlier bind
                    // of this view.
                    v.findViewById<TextView>(R.id.systemLevelLabel).text = null
                    v.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
                }
            } else {
                // The badge is hidden first, then updateListener is set and run at once with
                // nulls, so updatePassesBadge also sets the final badge state for unconnected
                // rows.
                v.findViewById<ImageView>(R.id.passesIcon).setImageBitmap(null)
                v.findViewById<TextView>(R.id.passesLabel).visibility = View.GONE
                v.findViewById<ImageView>(R.id.passesIcon).visibility = View.GONE
                holder.updateListener = { _, _ ->
                    v.updatePassesBadge(id)
                }
                holder.updateListener?.invoke(null, null)
                v.findViewById<TextView>(R.id.systemNicknameLabel).text = null
                v.findViewById<TextView>(R.id.systemNicknameLabel).visibility = View.GONE
                v.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
            }

            // The entry uses fragment.profile as it is at click time; when x_2.h(fragment) gives
            // null the click does nothing.
            v.findViewById<ConstraintLayout>(R.id.systemRowView).setOnClickListener {
                val activity = x_2.h(fragment)
                if (activity != null) {
                    activity.navigate(GameFragment.BackStackEntry(fragment.profile, id))
                }
            }
            v.findViewById<ConstraintLayout>(R.id.systemRowView).isSoundEffectsEnabled = false

            v.findViewById<ImageView>(R.id.systemImageView).loadImageByKey("AppIcon_$id.png", true)
            v.findViewById<ImageView>(R.id.checkmark).visibility = if (system.isConnected) View.VISIBLE else View.GONE
        } else if (item is NewGameRow) {
            val v = holder.containerView
            val id = item.game.name

            s2_2.b(v.findViewById<ConstraintLayout>(R.id.systemRowView), i0_2.d(position, items), i0_2.c(position, items), 0, if (position == items.size - 1) 0 else v.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal))

            // A new game opens with NewGameTransition, which gets this row's newSystemImageView,
            // instead of plain navigate.
            v.findViewById<ConstraintLayout>(R.id.systemRowView).setOnClickListener {
                val activity = x_2.h(fragment)
                if (activity != null) {
                    val entry = GameFragment.BackStackEntry(fragment.profile, id)
                    activity.pushEntryWithTransition(entry, NewGameTransition(activity, id, v.findViewById<SweepImageView>(R.id.newSystemImageView)))
                }
            }
            v.findViewById<ConstraintLayout>(R.id.systemRowView).isSoundEffectsEnabled = false
        }
    }

    /**
     * The pass count comes from fragment.gameIconsDisabled and is 0 when the map or its entry is
     * null. The badge shows only if the SHOW_GAME_PASS remote list contains id and the count is
     * positive, and a missing list hides it. Counts above 99 display as "99+", so 150 gives "99+"
     * and 7 gives "7".
     */
    fun View.updatePassesBadge(id: String) {
        val passCount = fragment.gameIconsDisabled?.get(id) ?: 0
        if ((SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_PASS)?.contains(id) == true) && passCount > 0) {
            findViewById<TextView>(R.id.passesLabel).text = when {
                passCount <= 99 -> passCount.toString()
                else -> "99+"
            }
            findViewById<ImageView>(R.id.passesIcon).loadImageByKey("pass_$id.png", true)
            findViewById<TextView>(R.id.passesLabel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.passesIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.passesIcon).setImageBitmap(null)
            findViewById<TextView>(R.id.passesLabel).visibility = View.GONE
            findViewById<ImageView>(R.id.passesIcon).visibility = View.GONE
        }
    }
}
