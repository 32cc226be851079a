/*
 * Wraps a callback that takes only a Drawable so it fits the two-argument asset loader, casting
 * the first argument and ignoring the AssetLocation.
 */
package app.game

import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import functions.BinaryFunction

class DrawableCallbackAdapter(val callback: (Drawable) -> Unit) : BinaryFunction<Any, AssetLocation, Unit> {
    override fun invoke(drawable: Any, p2: AssetLocation) {
        callback(drawable as Drawable)
    }
}
