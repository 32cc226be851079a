/*
 * Binds rows for a public profile's friend list, which holds either friend rows or an error row.
 * Friend rows switch layout by relationship: strangers show a mutual-friend count and an add
 * button, while other relationships show a status label and an arrow. Row taps and add-button taps
 * go to click listeners built from this adapter and the item. The companion's openProfile
 * navigates to the public profile for a friend row.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.x_2
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.authentication.ActionClickListener
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.marginLayoutParams
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class FriendListAdapter(fragment: PublicProfileFriendsFragment, data: List<Comparable>) : FragmentRowAdapter<PublicProfileFriendsFragment>(fragment, data) {

    /**
     * Items that are neither FriendRow nor ErrorRow are left unbound.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        val view = holder.containerView
        when (item) {
            is FriendRow -> {
                // Only the final item gets zero bottom padding, so the list ends flush while the
                // other rows keep the list_padding_horizontal spacing.
                val bottomPadding = if (position == items.size - 1)
                    0
                else
                    view.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                s2_2.b(
                    view.findViewById<LinearLayout>(R.id.friendContainer),
                    i0_2.d(position, items),
                    i0_2.c(position, items),
                    0,
                    bottomPadding
                )

                val imageView = view.findViewById<ShapeableImageView>(R.id.friendImageView)
                imageView.loadProfileImage(item.image)
                // Without a name the account id's value is shown, and the colour below turns
                // gray40 to mark that case.
                view.findViewById<TextView>(R.id.friendNameLabel).text = item.name ?: item.account.value
                view.findViewById<TextView>(R.id.friendNameLabel).setTextColor(
                    ContextCompat.getColor(view.context, if (item.name == null) R.color.gray40 else R.color.black)
                )
                val isStranger = item.relationship is IdRelationshipStatus.Strangers
                if (isStranger) {
                    val statusLabel = view.findViewById<TextView>(R.id.friendStatusLabel)
                    // Zero and one use their own text keys; any other count, for example 5, fills
                    // the "number" placeholder with "5".
                    when (item.mutualFriends) {
                        0 -> statusLabel.setTextByKey("account_friend_profile_friend_status_no_mutual_friends")
                        1 -> statusLabel.setTextByKey("account_friend_profile_friend_status_single_mutual_friend")
                        else -> statusLabel.setTextWithReplacements(
                            "account_friend_profile_friend_status_more_than_one_mutual_friends",
                            arrayOf("number" to item.mutualFriends.toString())
                        )
                    }
                } else {
                    // Every relationship that is not Strangers sets its label here, picking the
                    // key that matches the acquaintance subtype.
                    if (item.relationship is IdRelationshipStatus.Acquaintance.RequestSent) {
                        view.findViewById<TextView>(R.id.friendStatusLabel).setTextByKey("account_friend_profile_friend_status_invite_sent")
                    } else if (item.relationship is IdRelationshipStatus.Acquaintance.RequestReceived) {
                        view.findViewById<TextView>(R.id.friendStatusLabel).setTextByKey("account_friend_profile_friend_status_invite_received")
                    } else if (item.relationship is IdRelationshipStatus.Acquaintance.Friends) {
                        view.findViewById<TextView>(R.id.friendStatusLabel).setTextByKey("account_friend_profile_friend_status_friend")
                    }
                }
                // The arrow and the separator-plus-add-button pair are mutually exclusive:
                // strangers get the button, everyone else gets the arrow.
                view.findViewById<ImageView>(R.id.arrowImageView).visibility = if (isStranger) View.GONE else View.VISIBLE
                view.findViewById<View>(R.id.buttonSeparator).visibility = if (isStranger) View.VISIBLE else View.GONE
                view.findViewById<Button>(R.id.addButton).visibility = if (isStranger) View.VISIBLE else View.GONE
                // When incoming requests are blocked the button is only dimmed to 0.4 alpha; it
                // stays visible and still gets its click listener below.
                view.findViewById<Button>(R.id.addButton).alpha = if (item.blockIncomingFriendRequests) 0.4f else 1f
                // The whole row opens the item through ItemClickListener, while the add button
                // uses FriendItemClickListener with the same adapter and item.
                view.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener(ItemClickListener(this, item))
                view.findViewById<Button>(R.id.addButton).setOnClickListener(FriendItemClickListener(this, item))
            }
            is ErrorRow -> {
                val errorContainer = view.findViewById<LinearLayout>(R.id.errorContainer)
                // The top margin is cleared on the existing layout params, so requestLayout is
                // needed for the change to take effect.
                errorContainer.marginLayoutParams?.topMargin = 0
                errorContainer.requestLayout()
                // The retry button routes through ActionClickListener with this adapter.
                view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener(ActionClickListener(this, 3))
            }
        }
    }

    companion object {
    /**
     * Casts the item to FriendRow, so it must only be called with friend rows, and wraps the row's
     * account in a Scid before navigating. No navigation happens when the lookup on the fragment
     * yields null.
     */
    @JvmStatic
    fun openProfile(adapter: FriendListAdapter, item: Comparable) {
        x_2.h(adapter.fragment)?.navigate(
            PublicProfileFragment.BackStackEntry(
                null,
                IdSocialAccount.Scid((item as FriendRow).account),
                item.name, item.image, item.relationship, item.blockIncomingFriendRequests,
                null
            )
        )
    }
}
}
