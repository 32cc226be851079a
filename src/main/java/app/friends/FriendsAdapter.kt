/*
 * Binds donate-screen rows by kind. The header gets a label updater; each friend row gets its
 * image, names, optional game icon, click listeners and a state updater; an error row gets its
 * styling and a retry. Each updater is stored as the holder's updateListener and also run once at
 * bind, so the row is right before any later call.
 */
package app.friends

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.dialogs2.ActionClickListener
import app.ui.AsyncCache
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.applyBackground
import app.ui.marginLayoutParams
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSystem
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Adapter for list of friends.
 */
internal class FriendsAdapter(fragment: DonateFragment, dataSet: List<Comparable>, val idSystem: IdSystem) : FragmentRowAdapter<DonateFragment>(fragment, dataSet) {
    /**
     * ServiceCallback is its loader, fetching each key's image from the asset service.
     */
    val iconLoader = AsyncCache<Drawable>(ServiceCallback)

    override fun onBindItem(viewHolder: ItemViewHolder, position: Int, item: Comparable) {
        val itemView = viewHolder.containerView
        val gameKey = fragment.system?.name ?: ""
        when (item) {
            HeaderRow -> {
                val updater = DonateLabelUpdater(this, gameKey, itemView)
                viewHolder.updateListener = updater
                updater(null, null)
            }
            is FriendRow -> {
                // first and last friend rows between dividers
                val friendContainer = itemView.findViewById<LinearLayout>(R.id.friendContainer)
                // Trace: position 3 with items[2] equal to the divider gives isFirst false; a
                // different row above, or position 0, gives true.
                val isFirst = position == 0 || items[position - 1] != DonateUtils.divider
                // Mirrors isFirst, using the row below and the end of the list.
                val isLast = position == items.size - 1 || items[position + 1] != DonateUtils.divider
                s2_2.b(friendContainer, isFirst, isLast, 0, 0)
                // Set profile image
                itemView.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(item.image)

                itemView.findViewById<TextView>(R.id.friendNameLabel).apply {
                    // Unnamed friends show their scid's display string in gray, named ones show
                    // their name in black.
                    text = item.name ?: item.scid.toDisplayString()
                    setTextColor(ContextCompat.getColor(itemView.context,
                        if (item.name == null) R.color.gray40 else R.color.black))
                }
                val gameName = item.gameNickname
                if (gameName != null) {
                    // Held weakly so the pending load does not keep the holder alive;
                    // GameIconLoader skips the icon once the holder is gone.
                    val iconRef = WeakReference(viewHolder)
                    // The key uses the adapter's idSystem, not the row, so every friend row
                    // requests the same icon.
                    iconLoader.load("AppIcon_" + idSystem.name + ".png", GameIconLoader(iconRef, item, itemView))
                    itemView.findViewById<TextView>(R.id.friendPlayingNameLabel).text = gameName
                    itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.gameNameContainer).visibility = View.GONE
                }

                itemView.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener(ActionClickListener(1, this, item))
                itemView.findViewById<Button>(R.id.donateButton).setOnClickListener(ItemClickListener(this, item))
                // For example, gameKey x loads pass_x.png as the pending icon.
                itemView.findViewById<ImageView>(R.id.donatePendingIcon).loadImageByKey("pass_$gameKey.png", true)
                val updater = DonateStateUpdater(this, gameKey, item, itemView)
                viewHolder.updateListener = updater
                updater(null, null)
            }
            is ErrorRow -> {
                itemView.applyBackground(12, R.id.body, false)
                itemView.findViewById<LinearLayout>(R.id.errorContainer).apply {
                    // The error box loses its top margin and takes the list's horizontal padding
                    // as its bottom margin; requestLayout applies the change.
                    marginLayoutParams?.topMargin = 0
                    marginLayoutParams?.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                }.requestLayout()

                // Retry only calls the friends service again; nothing here rebinds the row.
                itemView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener { SupercellId.sharedServices.friends.getFriends() }
            }
        }
    }
}
