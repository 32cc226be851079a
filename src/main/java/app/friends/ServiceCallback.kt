/*
 * Asset-service loader for FriendsAdapter's icon cache. DrawableCallback kind 0 hands the loaded
 * drawable unchanged to the given callback.
 */
package app.friends

import android.graphics.drawable.Drawable
import com.sellerex.id.SupercellId
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

object ServiceCallback : Lambda<Unit>(2), BinaryFunction<String, (Drawable) -> Unit, Unit> {
    override fun invoke(assetKey: String, callback: (Drawable) -> Unit) {
        SupercellId.sharedServices.assets.loadImage(assetKey, DrawableCallback(callback, 0))
    }
}
