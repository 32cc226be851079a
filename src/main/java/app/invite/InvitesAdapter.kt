/*
 * Binds the invite-to-play list, with one branch of onBindItem each for FriendRow, the single
 * InviteAllRow and ErrorRow. A friend row shows the avatar and either the name or a grayed account
 * id. It may also show a game nickname with the game's icon and a score whose minimum width is
 * sized for its digit count. Taps go to listeners built from the adapter and item. The invite-all
 * row reads the fragment's friendCount through an update listener stored on the holder.
 * openPublicProfile builds a profile back-stack entry from a FriendRow and navigates to it.
 */
package app.invite

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.textCallbacks
import app.assets.setTextWithReplacements
import androidx.core.content.ContextCompat
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.marginLayoutParams
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.math.ceil

internal class InvitesAdapter(fragment: InviteToPlayFragment, items: List<Comparable>) : FragmentRowAdapter<InviteToPlayFragment>(fragment, items)
{
    companion object
    {
        // The cast means any row other than FriendRow throws. The entry carries the account id,
        // name, avatar, relationship and block flag, with the add-friend dialog off. Nothing
        // happens when x_2.h returns null.
        @JvmStatic
        fun openPublicProfile(adapter: InvitesAdapter, item: Comparable)
        {
            val row = item as FriendRow
            val friend = row.friend
            val backStack = PublicProfileFragment.BackStackEntry(
                null,
                IdSocialAccount.Scid(friend.accountId),
                row.name,
                row.avatar,
                friend.relationship,
                friend.blockIncomingFriendRequests,
                null,
                openAddFriendDialog = false
            )

            x_2.h(adapter.fragment)?.navigate(backStack)
        }
    }

    // Digit count and measured width of the last score text
    var scoreWidthCache = 0 to 0

    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable)
    {
        if (item is FriendRow)
        {
            val itemView = holder.containerView

            s2_2.b(
                itemView.findViewById<LinearLayout>(R.id.friendContainer),
                i0_2.d(position, items),
                i0_2.c(position, items),
                0,
                0
            )

            itemView.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(item.avatar)

            // Without a name the account id is shown, grayed out below.
            itemView.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.friend.accountId.toDisplayString()

            // The color is set on every bind because holders are reused: gray40 marks the
            // account-id fallback, and black resets a holder that showed one before.
            itemView.findViewById<TextView>(R.id.friendNameLabel).setTextColor(
                ContextCompat.getColor(itemView.context, if (item.name == null)
                {
                    R.color.gray40
                }
                else
                {
                    R.color.black
                })
            )

            val gameNickname = item.gameNickname

            // Both branches set gameNameContainer visibility, so a reused holder never keeps a
            // previous row's nickname visible.
            if (gameNickname != null)
            {
                itemView.findViewById<ImageView>(R.id.gameIconView).loadImageByKey("AppIcon_" + fragment.idApp.game + ".png", true)

                // The nickname is literal text, so the view is taken out of textCallbacks
                // before it is set.
                textCallbacks.remove(itemView.findViewById<TextView>(R.id.friendPlayingNameLabel))
                itemView.findViewById<TextView>(R.id.friendPlayingNameLabel).text = gameNickname

                itemView.findViewById<TextView>(R.id.friendPlayingNameLabel).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray60)
                )

                itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
            }
            else
            {
                itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.GONE
            }

            val score = item.score

            if (score != null)
            {
                itemView.findViewById<TextView>(R.id.scoreTextView).text = score.toString()

                // A row whose scoreDigits equals the cached count reuses the cached width, so text
                // is measured only when the count changes; rows that alternate between counts
                // remeasure each time.
                itemView.findViewById<TextView>(R.id.scoreTextView).minimumWidth = if (scoreWidthCache.first == item.scoreDigits)
                {
                    scoreWidthCache.second
                }
                else
                {
                    // Measures scoreDigits zeros, e.g. "000" for 3, with the TextView's paint and
                    // rounds up, so scores with the same digit count line up; 0 digits measures an
                    // empty string.
                    val digits = item.scoreDigits
                    val text = (0 until digits).map { "0" }.joinToString("")
                    val paint = itemView.findViewById<TextView>(R.id.scoreTextView).paint
                    val width = ceil(paint.measureText(text).toDouble()).toFloat().toInt()

                    scoreWidthCache = digits to width

                    width
                }

                itemView.findViewById<ImageView>(R.id.scoreIconView).loadImageByKey("score_icon_" + fragment.idApp.game + ".png", true)

                itemView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
            }
            else
            {
                itemView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
            }

            // Both click listeners are replaced on every bind, so each one holds the item now
            // bound and not one from an earlier bind.
            itemView.findViewById<WidthAdjustingMultilineButton>(R.id.inviteButton).setOnClickListener(InviteItemClickListener(this, item))

            itemView.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener(ItemClickListener(this, item))
        }
        else if (item is InviteAllRow)
        {
            val itemView = holder.containerView

            s2_2.b(
                itemView.findViewById<LinearLayout>(R.id.invite_all_container),
                i0_2.d(position, items),
                i0_2.c(position, items),
                0,
                0
            )

            // Reads friendCount each time it runs, so a later call refreshes the count label and
            // the button without a rebind; the button is off at 0.
            holder.updateListener = { _, _ ->
                val fragment = fragment

                val state = fragment
                    .friendCount

                itemView.findViewById<TextView>(R.id.online_friend_count_label)
                    ?.let { it.setTextWithReplacements("ingame_invite_to_play_online_count", arrayOf("count" to state.toString()), null) }

                itemView.findViewById<Button>(R.id.invite_all_button).isEnabled = state > 0
            }

            // Runs once now so the row starts out showing the current count.
            holder.updateListener?.invoke(null, null)

            itemView.findViewById<Button>(R.id.invite_all_button).setOnClickListener(DialogClickListener(this, 0))
        }
        else if (item is ErrorRow)
        {
            val errorContainer = holder.containerView.findViewById<LinearLayout>(R.id.errorContainer)

            // The margin change is followed by requestLayout because editing layout params alone
            // does not make the view measure again.
            errorContainer.marginLayoutParams?.topMargin = 0
            errorContainer.requestLayout()

            holder.containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener(InviteClickListener())
        }
    }
}
