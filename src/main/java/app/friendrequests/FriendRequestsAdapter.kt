/*
 * Binds list rows by the runtime type of each item: received requests, sent requests, an error row
 * and a message row. Each request row gets edge spacing that depends on its position, a profile
 * image, and a name that falls back to an identifier shown in gray. Received rows wire their
 * confirm and decline buttons to PendingRequestsFragment's static handlers. Tapping either kind of
 * request row opens that person's public profile through MainActivity.navigateTo.
 */
package app.friendrequests

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.x_2
import app.assets.loadProfileImage
import app.assets.setTimeAgo
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.MessageRow
import app.ui.marginLayoutParams
import androidx.core.content.ContextCompat
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class FriendRequestsAdapter(
  fragment: PendingRequestsFragment,
  items: List<Comparable>
) : FragmentRowAdapter<PendingRequestsFragment>(fragment, items) {
  override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
    with(holder.containerView) {
      if (item is FriendRequestReceivedRow) {

        // Outer spacing is dropped at the list ends. With three items, position 0 gets 0 before
        // and the horizontal padding after, and position 2 gets the padding before and 0 after; a
        // single item gets 0 on both sides. The values go to s2_2.b together with the i0_2.d and
        // i0_2.c results for the position.
        val spaceBefore = if (position != 0) resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
        val spaceAfter = if (position != items.size - 1) resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
        val messageContainer = findViewById<ConstraintLayout>(R.id.messageContainer)
        s2_2.b(messageContainer, i0_2.d(position, items), i0_2.c(position, items), spaceBefore, spaceAfter)

        findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(item.friend.image)
        val friendNameLabel = findViewById<TextView>(R.id.friendNameLabel)
        // With no name, the account id is shown instead, in gray rather than black.
        friendNameLabel.text = item.friend.name ?: item.friend.accountId.toDisplayString()
        friendNameLabel.setTextColor(ContextCompat.getColor(context, if (item.friend.name == null) R.color.gray40 else R.color.black))
        findViewById<TextView>(R.id.requestStatusLabel).setTimeAgo(item.requestDate)

        val confirmButton = findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton)
        val declineButton = findViewById<WidthAdjustingMultilineButton>(R.id.declineButton)
        // Both buttons are re-enabled on every bind, so the row starts active whatever state its
        // views were left in.
        confirmButton.isEnabled = true
        declineButton.isEnabled = true
        // The handlers receive the fragment and this row's item, captured at bind time.
        confirmButton.setOnClickListener { PendingRequestsFragment.acceptRequest(fragment, item) }
        declineButton.setOnClickListener { PendingRequestsFragment.declineRequest(fragment, item) }
        messageContainer.setOnClickListener { openReceivedRequestProfile(item) }
      } else if (item is FriendRequestSentRow) {

        val spaceBefore = if (position != 0) resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
        val spaceAfter = if (position != items.size - 1) resources.getDimensionPixelSize(R.dimen.list_padding_horizontal) else 0
        val friendContainer = findViewById<LinearLayout>(R.id.friendContainer)
        s2_2.b(friendContainer, i0_2.d(position, items), i0_2.c(position, items), spaceBefore, spaceAfter)

        findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(item.image)
        val friendNameLabel = findViewById<TextView>(R.id.friendNameLabel)
        // Without a name, the account key is shown instead, in gray.
        friendNameLabel.text = item.name ?: item.account.accountKey
        friendNameLabel.setTextColor(ContextCompat.getColor(context, if (item.name == null) R.color.gray40 else R.color.black))
        friendContainer.setOnClickListener { openSentRequestProfile(item) }
      } else if (item is ErrorRow) {
        val errorContainer = findViewById<LinearLayout>(R.id.errorContainer)
        // Clears the top margin and requests a layout so the new margin takes effect.
        errorContainer.marginLayoutParams?.topMargin = 0
        errorContainer.requestLayout()
        findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener { }
      } else if (item is MessageRow) {
        // Makes the message image visible; items of any other type are left unbound.
        findViewById<ImageView>(R.id.message_image).visibility = View.VISIBLE
      }
    }
  }

  /**
   * Casts the item to FriendRequestReceivedRow, so any other row type throws ClassCastException.
   * Nothing happens when x_2.h returns null for the fragment. The account id is wrapped as an
   * IdSocialAccount.Scid for the profile entry.
   */
  private fun openReceivedRequestProfile(item: Comparable) {
    x_2.h(fragment)?.let { activity ->
      val friend = (item as FriendRequestReceivedRow).friend
      val publicProfileInfo = PublicProfileFragment.BackStackEntry(
        null,
        IdSocialAccount.Scid(friend.accountId),
        friend.name,
        friend.image,
        friend.relationship,
        friend.blockIncomingFriendRequests,
        null
      )
      MainActivity.navigateTo(activity, publicProfileInfo)
    }
  }

  /**
   * Works like the received case, except that the row already carries an IdSocialAccount, which is
   * passed on unchanged.
   */
  private fun openSentRequestProfile(item: Comparable) {
    x_2.h(fragment)?.let { activity ->
      val friend = (item as FriendRequestSentRow)
      val publicProfileInfo = PublicProfileFragment.BackStackEntry(
        null,
        friend.account,
        friend.name,
        friend.image,
        friend.relationship,
        friend.blockIncomingFriendRequests,
        null
      )
      MainActivity.navigateTo(activity, publicProfileInfo)
    }
  }
}
