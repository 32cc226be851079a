/*
 * Binds the friends list's rows: friend entries with avatar, name and status, an add-friends row,
 * and an error row whose button fetches the friends again. For accepted friends, onBindItem stores
 * an updateListener on the holder that rederives online state from the fragment's accountGames and
 * requests the game icon through drawableCache, then invokes it once so the row is filled at bind
 * time. Taps go through the companion helpers, which resolve an activity from the fragment and
 * push a back stack entry via MainActivity.navigateTo.
 */
package app.profile

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.assets.loadProfileImage
import app.assets.textCallbacks
import app.assets.setTextByKey
import app.ui.AsyncCache
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.TopRowItem
import app.ui.whenLaidOut
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.google.protobuf.p_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import sound.SoundEffect

internal class FriendsAdapter(
    context: Context,
    fragment: FriendsFragment,
    list: List<Comparable>
) : FragmentRowAdapter<FriendsFragment>(fragment, list) {
    /**
     * Held weakly so the adapter does not keep the context alive; GameIconLoader returns without a
     * result once it is cleared.
     */
    val contextRef = WeakReference(context)
    /**
     * Shared cache for game icons, built with this adapter so loads can reach contextRef; the
     * update listener requests AppIcon files through it.
     */
    val drawableCache = AsyncCache<BitmapDrawable>(ImageLoaderFunction(this))

    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        val container = holder.containerView
        when {
            item is FriendRow -> {
                val emptyItem = VideoDefaults.defaults
                // Rows get no horizontal padding at position 0 or right below a TopRowItem; e.g. a
                // FriendRow at position 3 after another FriendRow gets list_padding_horizontal.
                val horizontalPadding = if (position > 0) {
                    val prev = items[position - 1]
                    if (prev is TopRowItem) 0 else container.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                } else 0
                // The last row gets zero bottom padding; every other row reuses the horizontal
                // padding dimension as its bottom gap.
                val bottomPadding =
                    if (position != items.size - 1) container.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                    else 0
                // Both paddings are handed on together with two values i0_2 computes from the
                // position and the item list.
                s2_2.b(
                    container.findViewById<LinearLayout>(R.id.friendContainer),
                    i0_2.d(position, items),
                    i0_2.c(position, items),
                    horizontalPadding,
                    bottomPadding
                )
                val imageView = container.findViewById<ShapeableImageView>(R.id.friendImageView)
                imageView.loadProfileImage((item as FriendRow).image)
                // Unnamed accounts fall back to their account key and are drawn in gray40, while
                // named friends use black.
                container.findViewById<TextView>(R.id.friendNameLabel).text =
                    item.name ?: item.account.accountKey
                container.findViewById<TextView>(R.id.friendNameLabel)
                    .setTextColor(ContextCompat.getColor(container.context, if (item.name == null) R.color.gray40 else R.color.black))
                // Any relationship other than Friends, such as a pending request, shows the
                // pending text and hides the game name and online dot.
                if (item.relationship !is IdRelationshipStatus.Acquaintance.Friends) {
                    container.findViewById<android.widget.TextView>(R.id.friendStatusLabel).setTextByKey("account_friend_status_pending", null)
                    container.findViewById<TextView>(R.id.friendStatusLabel)
                        .setTextColor(ContextCompat.getColor(container.context, R.color.gray60))
                    container.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = View.GONE
                    container.findViewById<ImageView>(R.id.onlineStatusIndicator).visibility = View.GONE
                } else {
                    // The listener reads fragment.accountGames each time it runs, so invoking it
                    // again refreshes a bound row; a null accountId or no online entries leads to
                    // the offline branch.
                    holder.updateListener = { _, _ ->
                        val accId = (item as FriendRow).account.accountId
                        val games = accId?.let { this.fragment.accountGames[it] }
                        // Online game entry with the highest timestamp
                        val best = games?.entries?.filter { it.value.isOnline() }?.maxByOrNull { it.value.status!!.timestamp }
                        if (best != null) {
                            val statusLabel = holder.containerView.findViewById<TextView>(R.id.friendStatusLabel)
                            // Unregistered from textCallbacks before clearing, since the
                            // label no longer shows a localized key.
                            textCallbacks.remove(statusLabel)
                            holder.containerView.findViewById<TextView>(R.id.friendStatusLabel).text = null
                            // The file name comes from the app's game, e.g. game "abc" loads
                            // "AppIcon_abc.png". The holder is passed weakly because the load may
                            // finish after the row is recycled.
                            drawableCache.load(
                                "AppIcon_${best.key.app.game}.png",
                                GameIconLoadCallback(
                                    best.key.app.game,
                                    WeakReference(holder),
                                    item
                                )
                            )
                            // An online friend's status is black, and the in-game username is
                            // shown only when one is set.
                            container.findViewById<android.widget.TextView>(R.id.friendStatusLabel)
                                .setTextColor(ContextCompat.getColor(container.context, R.color.black))
                            container.findViewById<android.widget.TextView>(R.id.friendPlayingNameLabel)
                                .text = best.value.username?.value
                            container.findViewById<android.widget.TextView>(R.id.friendPlayingNameLabel)
                                .visibility = if (best.value.username?.value != null) View.VISIBLE else View.GONE
                            container.findViewById<android.widget.ImageView>(R.id.onlineStatusIndicator).visibility =
                                View.VISIBLE
                        } else {
                            // Offline friends get the localized offline text in gray60, with game
                            // name and online dot hidden.
                            container.findViewById<android.widget.TextView>(R.id.friendStatusLabel).setTextByKey("account_friend_status_offline", null)
                            container.findViewById<android.widget.TextView>(R.id.friendStatusLabel)
                                .setTextColor(ContextCompat.getColor(container.context, R.color.gray60))
                            container.findViewById<android.widget.TextView>(R.id.friendPlayingNameLabel).visibility =
                                View.GONE
                            container.findViewById<android.widget.ImageView>(R.id.onlineStatusIndicator).visibility =
                                View.GONE
                        }
                    }
                    // Run once immediately so the row shows its status at bind time instead of
                    // waiting for the first update.
                    holder.updateListener?.invoke(null, null)
                }
                // The default click sound is off; openFriendProfile plays BUTTON_01 itself.
                container.setSoundEffectsEnabled(false)
                container.setOnClickListener { openFriendProfile(this, item) }
            }
            // FriendAddRow is a single value matched by equality; AddFriendsVisibilityHandler with
            // kind 0 takes the friends result for this container and swaps illustration and
            // spacer.
            item == FriendAddRow -> {
                container.findViewById<WidthAdjustingMultilineButton>(R.id.addFriendsButton)
                    .setOnClickListener { openInviteFriends(this) }
                t0_2.y(
                    SupercellId.sharedServices.friends.getFriends(),
                    AddFriendsVisibilityHandler(container, 0)
                )
            }
            item is ErrorRow -> {
                // Retry only requests the friends again; the returned value is not used here.
                container.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener { SupercellId.sharedServices.friends.getFriends() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only layouts holding both the online indicator and the avatar take this step, and p_2.h
        // runs after layout so both views have their measured sizes.
        if (holder.containerView.findViewById<android.widget.ImageView>(R.id.onlineStatusIndicator) != null &&
            holder.containerView.findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.friendImageView) != null
        ) {
            holder.containerView.whenLaidOut {
                p_2.h(
                    holder.containerView.findViewById<ImageView>(R.id.onlineStatusIndicator),
                    holder.containerView.findViewById<ShapeableImageView>(R.id.friendImageView)
                )
            }
        }
        return holder
    }

    companion object {
        /**
         * Does nothing when x_2.h yields no activity for the fragment.
         */
        fun openInviteFriends(adapter: FriendsAdapter) {
            val activity = x_2.h(adapter.fragment)
            if (activity != null) {
                MainActivity.navigateTo(activity, InviteFriendsFragment.BackStackEntry())
            }
        }

        /**
         * The item must be a FriendRow or the cast throws; its account, name, image, relationship
         * and request-blocking flag go into the public profile entry.
         */
        fun openFriendProfile(adapter: FriendsAdapter, item: Comparable) {
            val activity = x_2.h(adapter.fragment)
            if (activity != null) {
                val row = item as FriendRow
                MainActivity.navigateTo(
                    activity,
                    PublicProfileFragment.BackStackEntry(
                        null, row.account, row.name, row.image, row.relationship,
                        row.blockIncomingFriendRequests, null
                    )
                )
            }
            // Played even when no activity was found and no navigation happened.
            SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.BUTTON_01)
        }
    }
}
