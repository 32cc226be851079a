/*
 * Binds the in-game friends list by row type. FriendRow gets avatar, name, game icon, add button
 * and badges. AddAllRow shows either an add-all button with a count or a finished state. The
 * Facebook warning and error rows get their text and a retry action. The companion functions back
 * the click handlers: the add-all dialog accepts received requests, sends requests to the others
 * and passes both results to FriendAddResultHandler, while tapping a row opens its public profile.
 * New view holders get layout callbacks that keep badge positions tied to measured view sizes.
 */
package friends

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.assets.loadImageUrl
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextByKeyOnly
import app.assets.setTextWithReplacements
import analytics.AnalyticsTracker
import app.dialogs2.DialogBuilder
import app.dialogs2.LayoutChangeListener
import app.friends4.PublicProfilePartial
import app.ui.AsyncCache
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.RemoteConfigKey
import app.ui.marginLayoutParams
import app.ui.whenLaidOut
import androidx.core.content.ContextCompat
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment.BackStackEntry
import com.sellerex.id.view.WidthAdjustingMultilineButton
import filewalk.IconFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class IngameFriendsAdapter(context: Context, fragment: IngameFriendsFragment, list: List<Comparable>) :
    FragmentRowAdapter<IngameFriendsFragment>(fragment, list) {
    companion object {
        /**
         * Opens the add-all confirmation. The work is done in the dialog's onConfigured2 callback,
         * which splits the current FriendRows and runs two request batches side by side.
         */
        fun showAddAllDialog(adapter: IngameFriendsAdapter) {
            AnalyticsTracker.logEvent(SupercellId, "In-game Friends", "click")
            // Does nothing when x_2.h yields null for the fragment.
            val activity = x_2.h(adapter.fragment) ?: return
            val builder = DialogBuilder(
                "account_ingame_friend_dialog_add_all_heading",
                "account_ingame_friend_dialog_add_all_ok",
                "account_ingame_friend_dialog_add_all_cancel"
            )
            // The "game" placeholder in the heading is filled with the configured localized game
            // name.
            builder.titleArgs = Pair("game", SupercellId.sharedServices.config.instantGameLocalizedName)
            val dialog = builder.build()
            dialog.onConfigured2 = {
                AnalyticsTracker.logEvent(SupercellId, "In-game Friends - Add all dialog", "click")
                val friendRows = adapter.fragment.rows
                if (friendRows != null) {
                    val ingameFriendRows = friendRows.filterIsInstance<FriendRow>()
                    // The list is emptied before the requests finish, so the original rows survive
                    // only in ingameFriendRows and in the copy given to FriendAddResultHandler.
                    adapter.fragment.updateRows(emptyList())
                    // Splits rows by whether the profile already shows a received request. Rows A
                    // (received), B and C give true to [A] and false to [B, C], and a side with no
                    // rows is missing from the map, which gives null.
                    val idGrouped = ingameFriendRows.groupBy { it.profile.relationship is IdRelationshipStatus.Acquaintance.RequestReceived }
                    val requestReceivedRows = idGrouped[true]
                    val otherRows = idGrouped[false]
                    val accepted = if (requestReceivedRows != null) {
                        val accounts = SupercellId.sharedServices.friends
                        t0_2.l(
                            t0_2.B(
                                accounts.acceptRequests(requestReceivedRows.mapNotNull { it.account.accountId }),
                                FriendAccountMapper(requestReceivedRows)
                            ),
                            ErrorMappingCallback(requestReceivedRows, 0)
                        )
                    } else {
                        // When no row has a received request, an empty map passed through b2_2.a
                        // takes this side's place, so awaitAll always gets two deferred values.
                        b2_2.a(emptyMap<Any, Any>())
                    }
                    val sent = if (otherRows != null) {
                        val accounts = SupercellId.sharedServices.friends
                        t0_2.l(
                            t0_2.B(
                                accounts.sendFriendRequests(null, otherRows.map { it.account }),
                                FriendsOrProfileHandler(otherRows, 0)
                            ),
                            ErrorMappingCallback(otherRows, 0)
                        )
                    } else {
                        // Same fallback for the send side when every row has a received request.
                        b2_2.a(emptyMap<Any, Any>())
                    }
                    // Waits for both request batches before refreshing the rows
                    val combined = GlobalScope.async { awaitAll(accepted, sent) }
                    // A fresh ArrayList of the rows goes to the handler, together with the
                    // fragment.
                    t0_2.z(combined, adapter.fragment, FriendAddResultHandler(ArrayList(ingameFriendRows)))
                }
            }
            // The dialog is shown under the "popupDialog" tag.
            activity.showDialog(dialog, "popupDialog")
        }

        /**
         * Navigates to the public profile of a FriendRow. Name, image, relationship and the block
         * flag come from the partial profile, not from the row, and the item must be a FriendRow
         * because of the cast.
         */
        fun openProfile(adapter: IngameFriendsAdapter, item: Comparable, profile: PublicProfilePartial) {
            val activity = x_2.h(adapter.fragment) ?: return
            MainActivity.navigateTo(
                activity,
                BackStackEntry(
                    null,
                    (item as FriendRow).account,
                    profile.name,
                    profile.image,
                    profile.relationship,
                    profile.blockIncomingFriendRequests,
                    null
                )
            )
        }

        /**
         * Applies the same half-width circle radius rule as FbIconAlignment kind 0, but to the
         * friend row's Facebook icon ids.
         */
        fun updateFbIcon(holder: ItemViewHolder) {
            val exclamation = holder.containerView.findViewById<ImageView>(R.id.friendFbExclamationMark)
            val icon = holder.containerView.findViewById<ImageView>(R.id.friendFbIcon)
            val offset = icon.width / 2
            val lp = exclamation.layoutParams
            val c = lp as? ConstraintLayout.LayoutParams
            if (c == null || offset != c.circleRadius) {
                c?.circleRadius = offset
                exclamation.layoutParams = c
                exclamation.parent.requestLayout()
            }
        }
    }

    /**
     * The context is held weakly, so an icon that arrives after the context is collected is
     * dropped.
     */
    private val contextRef = WeakReference(context)

    init {
        val res = context.resources
        x_2.p(res)
    }

    /**
     * Loads a game icon by file name and rebuilds it as a BitmapDrawable on the context's
     * resources, squared to friend_list_game_icon_size. If the context is gone or the loaded icon
     * is not a BitmapDrawable, the consumer is never called.
     */
    private val iconLoader = AsyncCache<BitmapDrawable> { gameName, consumer ->
        SupercellId.sharedServices.assets.loadImage(gameName) { icon: Any, _ ->
            val ctx = contextRef.get()
            if (ctx != null) {
                val bitmap = icon as? BitmapDrawable
                val iconDrawable = bitmap?.let { BitmapDrawable(ctx.resources, bitmap.bitmap) }
                val size = ctx.resources.getDimensionPixelSize(R.dimen.friend_list_game_icon_size)
                // With a dimension of 48 px the bounds become Rect(0, 0, 48, 48), so the icon
                // draws at that size whatever the bitmap's own size.
                iconDrawable?.setBounds(Rect(0, 0, size, size))
                iconDrawable?.let { consumer(it) }
            }
        }
    }

    /**
     * Every row type passes through here, so each layout hook is attached only when the inflated
     * layout contains all the views that hook needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (holder.containerView.findViewById<ImageView>(R.id.newFriendIndicator) != null &&
            holder.containerView.findViewById<ShapeableImageView>(R.id.friendImageView) != null) {
            holder.containerView.whenLaidOut(NewFriendIndicatorUpdater(holder))
        }
        if (holder.containerView.findViewById<ImageView>(R.id.fbExclamationMark) != null &&
            holder.containerView.findViewById<ImageView>(R.id.fbIcon) != null) {
            // This runs once after layout, to place the warning row's exclamation mark from the
            // icon's measured width.
            holder.containerView.whenLaidOut { FbIconAlignment(holder, 0).invoke(it) }
        }
        if (holder.containerView.findViewById<ConstraintLayout>(R.id.friendFbIconContainer) != null &&
            holder.containerView.findViewById<ImageView>(R.id.friendFbExclamationMark) != null &&
            holder.containerView.findViewById<ImageView>(R.id.friendFbIcon) != null) {
            val view = holder.containerView.run { findViewById<ConstraintLayout>(R.id.friendFbIconContainer) }
            // A listener is attached here, not a one-shot hook, so the container's layout changes
            // reach LayoutChangeListener kind 1 each time.
            view.addOnLayoutChangeListener(LayoutChangeListener(holder, 1))
        }
        return holder
    }

    /**
     * Dispatches on the row's type. Only FriendRow assumes every view exists; AddAllRow checks
     * each view for null.
     */
    override fun onBindItem(holder: ItemViewHolder, adapterPosition: Int, item: Comparable) {
        val container = holder.containerView
        if (item is FriendRow) {
            s2_2.b(
                container.findViewById<LinearLayout>(R.id.friendContainer),
                i0_2.d(adapterPosition, items),
                i0_2.c(adapterPosition, items),
                0,
                0
            )
            val profile = item.profile
            // Profiles with an account id load their profile image; other rows fall back to the
            // row's plain image URL.
            if (profile.account.accountId != null) {
                container.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(profile.image)
            } else {
                container.findViewById<ShapeableImageView>(R.id.friendImageView).loadImageUrl(item.imageUrl)
            }
            // The name falls back from displayName to the account key, then to appAccount. With no
            // displayName and key "k1", "k1" is shown in gray40, because the colour follows
            // displayName alone.
            val name = item.displayName ?: profile.account.accountKey ?: item.appAccount
            container.findViewById<TextView>(R.id.friendNameLabel).text = name
            container.findViewById<TextView>(R.id.friendNameLabel).setTextColor(ContextCompat.getColor(container.context,
                if (item.displayName == null) R.color.gray40 else R.color.black))

            // Playing
            val game = item.subtitle
            if (game != null) {
                // The holder is held weakly, so a pending icon load does not keep it alive.
                val holderRef = WeakReference(holder)
                // The file name is built from the configured game, not from the row's subtitle, so
                // every playing row asks for the same icon.
                iconLoader.load("AppIcon_${SupercellId.sharedServices.config.game}.png",
                    DrawableLoadedCallback(holderRef, item, container))
                container.findViewById<TextView>(R.id.friendPlayingNameLabel).text = game
                container.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = View.VISIBLE
            } else {
                container.findViewById<TextView>(R.id.friendPlayingNameLabel).visibility = View.GONE
            }

            // Add button
            container.findViewById<Button>(R.id.addButton).isEnabled = true
            container.findViewById<Button>(R.id.addButton).alpha =
                if (profile.relationship !is IdRelationshipStatus.Acquaintance.RequestReceived &&
                    profile.blockIncomingFriendRequests) 0.4f else 1.0f
            // The same handler serves accepting and sending; this listener passes the row to
            // IngameFriendsFragment.refreshRow.
            container.findViewById<Button>(R.id.addButton).setOnClickListener { IngameFriendsFragment.refreshRow(fragment, item) }
            container.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener { openProfile(this, item, profile) }

            // Facebook icon
            val exclamationMark = container.findViewById<ImageView>(R.id.friendFbExclamationMark)
            exclamationMark.setImageDrawable(IconFactory.createExclamationMark(container.context))
            // Shown only for Facebook friends, and only while the remote flag
            // SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED is true.
            container.findViewById<ConstraintLayout>(R.id.friendFbIconContainer).visibility =
                if (item.isFacebookFriend && SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED)) View.VISIBLE else View.GONE

            // New indicator
            container.findViewById<ImageView>(R.id.newFriendIndicator).visibility = if (item.seen) View.GONE else View.VISIBLE
        } else if (item is AddAllRow) {
            val friendsCount = item.friendsCount
            // A positive count shows the button and a count title. Zero or fewer shows the sent
            // icon and a final title instead.
            if (friendsCount > 0) {
                val button = container.findViewById<WidthAdjustingMultilineButton>(R.id.addAllFriendsButton)
                if (button != null) {
                    button.visibility = View.VISIBLE
                    button.setOnClickListener { showAddAllDialog(this) }
                }
                val sentIcon = container.findViewById<ImageView>(R.id.allSentIconView)
                if (sentIcon != null) {
                    // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
                    sentIcon.visibility = View.INVISIBLE
                }
                val textView = container.findViewById<TextView>(R.id.friendsToAddView)
                if (textView != null) {
                    textView.setTextWithReplacements("account_ingame_friend_add_all_title", arrayOf(Pair("count", friendsCount.toString())))
                }
            } else {
                val button = container.findViewById<WidthAdjustingMultilineButton>(R.id.addAllFriendsButton)
                if (button != null) {
                    button.visibility = View.GONE
                }
                val sentIcon = container.findViewById<ImageView>(R.id.allSentIconView)
                if (sentIcon != null) {
                    sentIcon.visibility = View.VISIBLE
                }
                val textView = container.findViewById<TextView>(R.id.friendsToAddView)
                if (textView != null) {
                    // friendsDidExist chooses between "all added" and "none to add".
                    val key = if (item.friendsDidExist) "account_ingame_friend_all_added_title" else "account_ingame_friend_none_to_add_title"
                    textView.setTextByKey(key)
                }
            }
        } else if (item == FbWarningRow) {
            val exclamationMark = container.findViewById<ImageView>(R.id.fbExclamationMark)
            exclamationMark.setImageDrawable(IconFactory.createExclamationMark(container.context))
            // The message key ends with the configured game, so each game needs its own string.
            container.findViewById<TextView>(R.id.messageTextView).setTextByKeyOnly("account_ingame_friend_fb_${SupercellId.sharedServices.config.game}")
        } else if (item is ErrorRow) {
            val margin = container.findViewById<LinearLayout>(R.id.errorContainer).marginLayoutParams
            if (margin != null) {
                // The error container's top margin is zeroed, followed by a layout request so the
                // new margin takes effect.
                margin.topMargin = 0
            }
            container.findViewById<LinearLayout>(R.id.errorContainer).requestLayout()
            // Retry only calls friends.getFriends(); nothing is rebound here.
            container.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener { SupercellId.sharedServices.friends.getFriends() }
        }
    }
}
