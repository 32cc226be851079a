package app.game

import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import functions.BinaryFunction

/**
 * Adapts a drawable-only callback to the two-argument form. The asset location is ignored.
 */
class DrawableCallbackAdapter(val callback: (Drawable) -> Unit) : BinaryFunction<Drawable, AssetLocation, Unit> {
    override fun invoke(drawable: Drawable, p2: AssetLocation) {
        callback(drawable)
    }
}
