/*
 * Forwards a loaded drawable to callback, tagged with the fixed drawableId and ignoring the asset
 * location.
 */
package app.ui

import android.graphics.drawable.Drawable
import app.assets.AssetLocation

internal class DrawableCallbackLambda(
    private val callback: (Int, Drawable) -> Unit,
    private val drawableId: Int
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        callback.invoke(drawableId, drawable)
    }
}
