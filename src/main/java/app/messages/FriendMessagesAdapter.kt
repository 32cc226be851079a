/*
 * Binds the rows of the messages list. Friend requests and received donations each get a profile
 * image, a name, a time label and confirm and decline buttons. Error rows get a retry button, and
 * message rows show their image. Every bind resets the enabled state and click listeners it
 * touches, because recycled views keep whatever a previous row left on them. The companion
 * functions act on a bound row from outside: one opens a friend's public profile, and the other
 * disables a donation row's buttons and shows a confirmation dialog whose two callbacks receive
 * the adapter, the row and the view.
 */
package app.messages

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.x_2
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTimeAgo
import analytics.AnalyticsTracker
import app.dialogs2.DialogBuilder
import lanrorex.ButtonClickListener
import app.friends4.DonationReceivedStatus
import app.notification.MultiActionClickListener
import androidx.core.content.ContextCompat
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.MessageRow
import app.ui.marginLayoutParams
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * Takes the owning fragment and the initial rows. The fragment goes to FragmentRowAdapter, and the
 * companion functions reach it again through adapter.fragment.
 */
internal class FriendMessagesAdapter(
    friendsFragment: MessagesFriendsFragment,
    items: List<Comparable>
) : FragmentRowAdapter<MessagesFriendsFragment>(friendsFragment, items) {

    /**
     * Dispatches on the row's runtime type. Rows of any other type are left exactly as inflated.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        val containerView = holder.containerView
        when (item) {
            is FriendRequestRow -> {
                // The fourth argument is 0 only for the first row and the fifth is 0 only for the
                // last row; otherwise each is list_padding_horizontal. For a three-row list,
                // position 0 gets (0, pad), position 1 gets (pad, pad) and position 2 gets (pad,
                // 0); a one-row list gets (0, 0).
                s2_2.b(
                    containerView.findViewById<ConstraintLayout>(R.id.messageContainer),
                    i0_2.d(position, items),
                    i0_2.c(position, items),
                    if (position != 0) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0,
                    if (position != items.size - 1) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
                )
                containerView.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(
                    item.friend.image
                )
                // With no name, the display form of the account id is shown instead, and the label
                // turns gray40 rather than black, so unnamed accounts look different from named
                // ones.
                containerView.findViewById<TextView>(R.id.friendNameLabel).text =
                    item.friend.name ?: item.friend.accountId.toDisplayString()
                containerView.findViewById<TextView>(R.id.friendNameLabel).setTextColor(
                    item.friend.name?.let {
                        ContextCompat.getColor(
                            containerView.context,
                            R.color.black
                        )
                    } ?: ContextCompat.getColor(containerView.context, R.color.gray40)
                )
                containerView.findViewById<TextView>(R.id.friendRequestLabel).setTextByKey(
                    "account_messages_friend_request",
                    null
                )
                containerView.findViewById<TextView>(R.id.requestStatusLabel).setTimeAgo(
                    item.relationship.date
                )
                // Both buttons are re-enabled on every bind because showDonationDialog disables
                // them, and a recycled view would otherwise keep them off.
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = true
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = true
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton)
                    .setOnClickListener(FriendRequestClickListener(this, item))
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton)
                    .setOnClickListener(MultiActionClickListener(0x1, this, item))
                // The container is enabled here but disabled for donation rows, so each row type
                // must set it explicitly.
                containerView.findViewById<ConstraintLayout>(R.id.messageContainer).isEnabled = true
                containerView.findViewById<ConstraintLayout>(R.id.messageContainer)
                    .setOnClickListener(FriendItemClickListener(this, item))
            }
            is ErrorRow -> {
                val errorContainer = containerView.findViewById<LinearLayout>(R.id.errorContainer)
                // This only applies when the layout params carry margins. requestLayout is needed
                // for the changed margin to take effect.
                errorContainer.marginLayoutParams?.topMargin = 0
                errorContainer.requestLayout()
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener(ButtonClickListener(this, 1))
            }
            is MessageRow -> {
                // Only the image is made visible; nothing else from a MessageRow, including its
                // text key, is bound in this method.
                containerView.findViewById<ImageView>(R.id.message_image).visibility = View.VISIBLE
            }
            is ReceivedDonationRow -> {
                // shopData and shopItem below refer to the same object.
                val shopData = item.shopItem
                s2_2.b(
                    containerView.findViewById<ConstraintLayout>(R.id.messageContainer),
                    i0_2.d(position, items),
                    i0_2.c(position, items),
                    if (position != 0) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0,
                    if (position != items.size - 1) containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
                )
                val shopItem = item.shopItem
                // If the status is not a DonationReceivedStatus, the image, the name and the
                // account id are all null, so the label text becomes null and its color gray40.
                containerView.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(
                    (shopItem.status as? DonationReceivedStatus)?.image
                )
                containerView.findViewById<TextView>(R.id.friendNameLabel).text =
                    (shopData.status as? DonationReceivedStatus)?.name
                        ?: (shopData.status as? DonationReceivedStatus)?.fromAccountId?.toDisplayString()
                containerView.findViewById<TextView>(R.id.friendNameLabel).setTextColor(
                    (shopData.status as? DonationReceivedStatus)?.name?.let {
                        ContextCompat.getColor(
                            containerView.context,
                            R.color.black
                        )
                    } ?: ContextCompat.getColor(containerView.context, R.color.gray40)
                )
                // The label that holds the request text for friend requests is handed to
                // DonationIconLoader for this donation instead.
                DonationIconLoader.loadPassIcon(
                    containerView.findViewById<TextView>(R.id.friendRequestLabel),
                    shopData
                )
                containerView.findViewById<TextView>(R.id.requestStatusLabel).setTimeAgo(
                    item.date
                )
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = true
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = true
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton)
                    .setOnClickListener(DonationClickListener(containerView, this, item))
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton)
                    .setOnClickListener(ItemButtonClickListener(containerView, this, item))
                // Donation rows have no row-level click: the container is disabled, and any
                // listener left over from a friend-request bind is removed.
                containerView.findViewById<ConstraintLayout>(R.id.messageContainer).isEnabled = false
                containerView.findViewById<ConstraintLayout>(R.id.messageContainer).setOnClickListener(null)
            }
            else -> {}
        }
    }

    companion object {

        @JvmStatic
        fun openPublicProfile(adapter: FriendMessagesAdapter, item: Comparable) {
            val activity = x_2.h(adapter.fragment)
            if (activity != null) {
                val friendRequest = item as FriendRequestRow
                val friend = friendRequest.friend

                // The account id is wrapped as a Scid social account. The row's relationship and
                // the friend's blockIncomingFriendRequests flag travel with the entry, and the
                // first and last arguments are null.
                val publicProfileEntry = PublicProfileFragment.BackStackEntry(
                    null,
                    IdSocialAccount.Scid(friend.accountId),
                    friend.name,
                    friend.image,
                    friendRequest.relationship,
                    friend.blockIncomingFriendRequests,
                    null
                )

                // Open the friend's public profile
                MainActivity.navigateTo(activity, publicProfileEntry)
            }
        }

        @JvmStatic
        fun showDonationDialog(
            containerView: View,
            adapter: FriendMessagesAdapter,
            item: Comparable
        ) {
            // Disabling both buttons first keeps a second tap from opening another dialog. They
            // become enabled again only when onBindItem binds this view anew.
            containerView.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = false
            containerView.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = false
            AnalyticsTracker.trackEvent(SupercellId, "Messages - Friends - Donation", "click")

            // Get current activity and display dialog
            val activity = x_2.h(adapter.fragment)
            if (activity != null) {
                // The title, both buttons and the body text are all given as string keys from the
                // same account_received_donation_confirm_decline family.
                val dialog = DialogBuilder(
                    titleKey = "account_received_donation_confirm_decline_heading",
                    okButtonKey = "account_received_donation_confirm_decline_btn_confirm",
                    cancelButtonKey = "account_received_donation_confirm_decline_btn_cancel"
                ).apply {
                    this.text = "account_received_donation_confirm_decline_description"
                }.build()
                // Here item must be a ReceivedDonationRow, or this cast throws. One callback gets
                // the adapter and the row, while the other gets only the view whose buttons were
                // disabled.
                dialog.onConfigured2 = DeclineDonationHandler(adapter, item as ReceivedDonationRow)
                dialog.onConfigured = ConfirmDeclineClickHandler(containerView)
                activity.showDialog(dialog, "popupDialog")
            }
        }
    }

}
