/*
 * Binds rows of the friend requests list to their views by the item's runtime type. A FriendRow
 * gets its image, name, request time and three click listeners; an ErrorRow gets a retry listener;
 * a MessageRow shows its image. The listeners capture the adapter and the row, so button actions
 * work on the item that was bound.
 */
package app.friends2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.assets.loadProfileImage
import app.assets.setTimeAgo
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.MessageRow
import app.ui.Comparable
import app.ui.marginLayoutParams
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class FriendRequestsAdapter(
    fragment: FriendRequestsFragment,
    initialItems: List<Comparable>,
) : FragmentRowAdapter<FriendRequestsFragment>(fragment, initialItems) {

    /**
     * Each branch returns after binding; items of other types, such as divider rows, leave the
     * view as the layout inflated it.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        val view = holder.containerView

        if (item is FriendRow) {
            // Position and the current item list go to i0_2.d and i0_2.c, so the container's
            // result depends on neighbouring rows as well as this one.
            s2_2.b(
                view.findViewById<ConstraintLayout>(R.id.messageContainer),
                i0_2.d(position, items),
                i0_2.c(position, items),
                0,
                0,
            )

            val friendImageView = view.findViewById<ShapeableImageView>(R.id.friendImageView)
            val friend = item.friend
            friendImageView.loadProfileImage(friend.image)

            val nameLabel = view.findViewById<TextView>(R.id.friendNameLabel)
            // Falls back to the presence username when the friend has no name; if both are null
            // the label is empty.
            val displayName = friend.name ?: friend.presence?.username
            nameLabel.text = displayName

            // Gray marks a label that shows the fallback username (or nothing); black marks a real
            // name.
            val nameLabelColorId = if (friend.name == null) R.color.gray40 else R.color.black
            val color = androidx.core.content.ContextCompat.getColor(view.context, nameLabelColorId)
            view.findViewById<TextView>(R.id.friendNameLabel).setTextColor(color)

            val requestDescriptionView = view.findViewById<TextView>(R.id.requestStatusLabel)
            val requestDate = item.relationship.date
            requestDescriptionView.setTimeAgo(requestDate)

            // Set on every bind because a holder's view can be reused for another row, so state
            // left on these buttons would otherwise carry over.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = true
            view.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = true

            // Both button listeners get 0 as the first argument and this bound row as the item
            // they act on.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton)
                .setOnClickListener(FriendRequestAcceptClickListener(0, this, item))
            view.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton)
                .setOnClickListener(FriendRequestDeclineClickListener(0, this, item))
            view.findViewById<ConstraintLayout>(R.id.messageContainer)
                .setOnClickListener(PublicProfileClickListener(this, item))
            return
        }

        // The error container's top margin is forced to 0, and requestLayout applies the changed
        // margin; when the params are not margin params only the relayout happens.
        if (item is ErrorRow) {
            val layout = view.findViewById<LinearLayout>(R.id.errorContainer)
            val params = layout.marginLayoutParams
            if (params != null) {
                params.topMargin = 0
            }
            layout.requestLayout()

            view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                .setOnClickListener(FriendRequestsInfoClickListener())
            return
        }

        // Only visibility is set here; any hiding of this image is left to the layout or another
        // bind.
        if (item is MessageRow) {
            view.findViewById<ImageView>(R.id.message_image).visibility = View.VISIBLE
        }
    }
}
