/*
 * Serves as the completion for image loads, receiving the loaded drawable and its AssetLocation,
 * which neither branch uses.
 */
package app.friends

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.widget.t0_2
import app.assets.AssetLocation
import onboarding.LayoutValueProvider
import app.profile.ImageQuadRenderer
import app.profile.SetBitmapAction
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 passes the drawable on to a callback, any other kind hands its bitmap to an [ImageQuadRenderer].
 */
class DrawableCallback(val target: Any, val kind: Int) :
    Lambda<Unit>(2), (Any, AssetLocation) -> Unit {
    override fun invoke(drawable: Any, location: AssetLocation) {
        when (kind) {
            0 -> {
                // For kind 0 these casts throw if target is not a function or the result is not a
                // Drawable.
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Drawable) -> Any?
                cb(drawable as Drawable)
            }
            else -> {
                (drawable as? BitmapDrawable)?.bitmap?.let {
                    // Drawables that are not BitmapDrawables, or have no bitmap, are dropped here
                    // without notice.
                    t0_2.z(t0_2.A(LayoutValueProvider(it, 1)), target as ImageQuadRenderer,
                        SetBitmapAction)
                }
            }
        }
    }
}
