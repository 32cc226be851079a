/*
 * Callback for a loaded asset that sets a donation label's icon. The TextView is held weakly, so
 * nothing happens once it has been collected.
 */
package app.messages

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.assets.AssetLocation
import app.friends4.ShopItem
import com.sellerex.id.R
import java.lang.ref.WeakReference

class GameIconLoader(
    private val textViewRef: WeakReference<TextView>,
    private val game: ShopItem
) : Function2<Drawable, AssetLocation, kotlin.Unit> {

    override fun invoke(drawable: Drawable, location: AssetLocation): kotlin.Unit {
        val textView: TextView? = textViewRef.get()
        if (textView != null) {
            val bitmapDrawable: BitmapDrawable? = drawable as? BitmapDrawable
            // A drawable that is not a bitmap yields a null icon; a bitmap is rewrapped with the
            // TextView's resources.
            val bitmapDrawable2 = bitmapDrawable?.let { BitmapDrawable(textView.context?.resources, it.bitmap) }
            val resources = textView.context?.resources
            // The icon bounds are a square of this size, for example 0 by 0 when resources are
            // missing.
            val desiredIconHeight = resources?.getDimensionPixelSize(R.dimen.ingame_friend_list_game_icon_size) ?: 0
            bitmapDrawable2?.setBounds(Rect(0, 0, desiredIconHeight, desiredIconHeight))
            DonationIconLoader.setDonationText(textView, game, bitmapDrawable2)
        }
        return kotlin.Unit
    }

}
