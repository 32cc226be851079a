/*
 * Puts a loaded game icon on a friend row's playing-name label, but only while the weakly held
 * holder still exists and is still bound to the same item, so a late load cannot decorate a
 * recycled row.
 */
package onboarding

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import app.dialogs2.IconTintAction
import app.ui.Comparable
import app.ui.ItemViewHolder
import app.ui.whenLaidOut
import com.sellerex.id.R
import java.lang.ref.WeakReference

internal class FriendIconCallback(
  private val reference: WeakReference<ItemViewHolder>,
  private val item: Comparable,
  private val view: View
) : (BitmapDrawable) -> Unit {
  override fun invoke(param1: BitmapDrawable) {
    val viewHolder = reference.get()
    if (viewHolder != null && viewHolder.boundItem == item)
      view.findViewById<TextView>(R.id.friend_playing_name_label).whenLaidOut(IconTintAction(view, param1))
  }
}
