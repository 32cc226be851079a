/*
 * Turns a loaded asset into a friends-list game icon: its bitmap is wrapped in a new
 * BitmapDrawable on the adapter's context resources, bounded to a square of
 * friend_list_game_icon_size, and handed to the callback.
 */
package app.profile

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import com.sellerex.id.R
import functions.BinaryFunction

internal class GameIconLoader(
    private val adapter: FriendsAdapter,
    private val callback: Function1<BitmapDrawable, Unit>
) : BinaryFunction<Any, AssetLocation, Unit> {
    override fun invoke(drawable: Any, anonymous: AssetLocation) {
        // No callback once the context is cleared or for non-bitmap assets.
        val ctx = adapter.contextRef.get() ?: return
        val bitmap = drawable as? BitmapDrawable
        val bd = bitmap?.let { BitmapDrawable(ctx.resources, it.bitmap) }
        val size = ctx.resources.getDimensionPixelSize(R.dimen.friend_list_game_icon_size)
        bd?.bounds = Rect(0, 0, size, size)
        bd?.let { callback.invoke(it) }
    }
}
