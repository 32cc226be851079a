package app.profile

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ui.Comparable
import app.ui.ItemViewHolder
import com.sellerex.id.R
import java.lang.ref.WeakReference

/**
 * Puts the icon of the game a friend is playing on the status label, but only while the holder
 * still shows that friend.
 */
internal class GameIconLoadCallback(
    private val game: String,
    private val holderRef: WeakReference<ItemViewHolder>,
    private val item: Comparable
) : (BitmapDrawable) -> Unit {
    override fun invoke(icon: BitmapDrawable) {
        val holder = holderRef.get() ?: return
        if (holder.boundItem == item) {
            TextViewCompat.setCompoundDrawablesRelative(holder.containerView.findViewById<TextView>(R.id.friendStatusLabel), icon, null, null, null)
        }
    }
}
