/*
 * Starts loading the image for assetId from the shared asset service, passing a
 * DrawableCallbackAdapter so that the callback receives only the Drawable.
 */
package app.game

import android.graphics.drawable.Drawable
import com.sellerex.id.SupercellId
import functions.BinaryFunction

object ImageCallbackRegistrar : BinaryFunction<String, (Drawable) -> Unit, Unit> {
    override fun invoke(assetId: String, callback: (Drawable) -> Unit) {
        SupercellId.sharedServices.assets.loadImage(assetId, DrawableCallbackAdapter(callback))
    }
}
