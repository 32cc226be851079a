/*
 * Binds rows of the invite-friends list. Friend rows get a position-based border background, a
 * profile or plain image, a name, a checkbox that mirrors the fragment's selectedNicknames, and an
 * optional subtitle with a game icon. Error rows only get a retry handler. Icons go through
 * imageCache, whose loader is ImageLoader; it returns results through ImageLoadCallback and then
 * FriendIconCallback. The row's click listener and the holder's FriendCheckboxBinder both read the
 * fragment's selection, so the checkbox is set on bind and again whenever that binder is called.
 */
package onboarding

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import app.assets.loadImageUrl
import app.assets.loadProfileImage
import app.ui.AsyncCache
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.marginLayoutParams
import androidx.core.content.ContextCompat
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference

internal class FriendsAdapter(context: Context, fragment: InviteFriendsFragment, items: List<Comparable>) :
  FragmentRowAdapter<InviteFriendsFragment>(fragment, items) {

  /**
   * Held weakly so the adapter does not keep a Context alive; ImageLoadCallback drops the icon if
   * the context has been collected.
   */
  val contextRef = WeakReference<Context>(context)
  /**
   * Icons are keyed by asset name and loaded through ImageLoader(this), which needs this adapter
   * to rebuild bitmaps against its context.
   */
  val imageCache = AsyncCache<BitmapDrawable>(ImageLoader(this))

  override fun onBindItem(holder: ItemViewHolder, pos: Int, item: Comparable) {
    val itemView = holder.containerView

    if (item is FriendRow) {
      val container = itemView.findViewById<LinearLayout?>(R.id.friend_container)
      val isFirst = i0_2.d(pos, items)
      val isLast = i0_2.c(pos, items)
      // The four branches pick a background from isFirst and isLast, so a lone row, the top row,
      // the bottom row and the middle rows each get their own border shape.
      container?.apply {
        when {
          isFirst && isLast -> {
            setBackgroundResource(R.drawable.border_container_pressable)
            c5_2.a(this, 0, 0f, 0f, 0f, 0, 31)
          }
          isFirst -> {
            setBackgroundResource(R.drawable.border_container_top_pressable)
            c5_2.a(this, 0, 0f, 0f, 0f, 1, 15)
          }
          isLast -> {
            setBackgroundResource(R.drawable.border_container_bottom_pressable)
            c5_2.a(this, 0, 0f, 0f, 0f, 3, 15)
          }
          else -> {
            setBackgroundResource(R.drawable.border_container_middle_pressable)
            c5_2.a(this, 0, 0f, 0f, 0f, 2, 15)
          }
        }
      }
      // Both margins are reset on every bind so that grouped rows sit flush, whatever a recycled
      // view held before.
      container?.marginLayoutParams?.run {
        topMargin = 0
      }
      container?.marginLayoutParams?.run {
        bottomMargin = 0
      }

      val profile = item.profile
      val account = profile.account
      // Linked accounts (non-null accountId) load the profile image and others load imageUrl,
      // which matches the display-name choice in FriendRow.
      if (account.accountId != null)
        itemView.findViewById<ShapeableImageView>(R.id.friend_image_view).loadProfileImage(profile.image)
      else
        itemView.findViewById<ShapeableImageView>(R.id.friend_image_view).loadImageUrl(item.imageUrl)

      // Falls back from displayName to accountKey and then to appAccount; with both of the first
      // two null, the raw appAccount is shown. Grey text marks a missing displayName.
      val name = item.displayName ?: profile.account.accountKey ?: item.appAccount
      itemView.findViewById<TextView>(R.id.friend_name_label).text = name
      itemView.findViewById<TextView>(R.id.friend_name_label).setTextColor(
        ContextCompat.getColor(
          itemView.context,
          if (item.displayName != null)
            R.color.black
          else
            R.color.gray40
        )
      )

      val checkbox = itemView.findViewById<Checkbox>(R.id.select_friend)
      val checked = fragment.selectedNicknames.contains(item.appAccount)
      // The checkbox is only touched when its state differs, so a rebind with an unchanged
      // selection leaves it alone.
      if (checkbox.isChecked != checked)
        checkbox.setCheckedState(checked, false, false)

      itemView.findViewById<LinearLayout>(R.id.friend_container).setOnClickListener(
        FriendCheckboxClickListener(itemView, this, item))

      // Stored on the holder so the checkbox can be re-read from selectedNicknames later without a
      // full rebind.
      holder.updateListener = FriendCheckboxBinder(itemView, this, item)

      val subtitle = item.subtitle
      // The icon is loaded only when a subtitle is shown. The key comes from the configured game,
      // e.g. game "abc" gives "AppIcon_abc.png".
      if (subtitle != null) {
        val assetKey = "AppIcon_${SupercellId.sharedServices.config.game}.png"
        imageCache.load(assetKey, FriendIconCallback(WeakReference(holder), item, itemView))
        val friendPlayingNameLabel = itemView.findViewById<TextView>(R.id.friend_playing_name_label)
        friendPlayingNameLabel.text = subtitle
        itemView.findViewById<TextView>(R.id.friend_playing_name_label).visibility = View.VISIBLE
      } else {
        itemView.findViewById<TextView>(R.id.friend_playing_name_label).visibility = View.GONE
      }
    } else if (item is ErrorRow) {
      itemView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
        .setOnClickListener(AdapterClickListener(this@FriendsAdapter))
    }
  }

}
