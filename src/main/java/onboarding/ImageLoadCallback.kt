/*
 * Routes a loaded drawable by type. Type 0 reads arg0 as a FriendsAdapter and arg1 as a
 * BitmapDrawable callback. Any other type reads arg0 as a weak TextView reference and arg1 as the
 * bounds for a start compound drawable.
 */
package onboarding

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.assets.AssetLocation
import com.sellerex.id.R
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference

class ImageLoadCallback(private val type: Int, private val arg0: Any, private val arg1: Any) : (
  Drawable,
  AssetLocation
) -> Unit {
  override fun invoke(drawable: Drawable, location: AssetLocation) {
    onDrawableLoaded(drawable, location)
  }

  private fun onDrawableLoaded(drawable: Drawable, location: AssetLocation) {
    when(type) {
      0 -> {
        arg0 as FriendsAdapter
        val contextRef: WeakReference<Context> = arg0.contextRef
        val context = contextRef.get()
        if (context != null) {
          var bd = drawable as? BitmapDrawable
          if (bd != null)
            // Rewrapping the bitmap with the adapter context's resources gives it that context's
            // density; it is then bounded to a friend_list_game_icon_size square.
            bd = BitmapDrawable(context.resources, bd.bitmap)
          val size = context.resources.getDimensionPixelSize(R.dimen.friend_list_game_icon_size)
          bd?.setBounds(Rect(0, 0, size, size))
          // Drawables that are not bitmaps are dropped, so the callback is not called for them.
          if (bd != null)
            (arg1 as (BitmapDrawable) -> Unit).invoke(bd)
        }
      }
      else -> {
        val tvRef = arg0 as WeakReference<TextView>
        tvRef.get()?.run {
          TextViewCompat.setCompoundDrawablesRelative(this, drawable.apply { bounds = arg1 as Rect }, null, null, null)
        }
      }
    }
  }
}
