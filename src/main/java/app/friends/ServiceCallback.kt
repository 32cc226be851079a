package app.friends

import android.graphics.drawable.Drawable
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

object ServiceCallback : Lambda<Unit>(2), (String, (Drawable) -> Unit) -> Unit {
    override fun invoke(assetKey: String, callback: (Drawable) -> Unit) {
        // Loads the asset by key and hands the drawable straight to callback.
        SupercellId.sharedServices.assetProvider().load(assetKey, DrawableCallback(callback, 0))
    }
}
