package app.friends

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.widget.t0_2
import app.assets.AssetLocation
import onboarding.LayoutValueProvider
import app.video.BitmapTarget
import app.profile.SetBitmapAction
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 passes the drawable on to a callback, any other kind hands its bitmap to a [BitmapTarget].
 */
class DrawableCallback(val target: Any, val kind: Int) :
    Lambda<Unit>(2), (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        when (kind) {
            0 -> {
                // Kind 0 requires target to be a (Drawable) -> Any? callback.
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Drawable) -> Any?
                cb(drawable)
            }
            else -> {
                (drawable as? BitmapDrawable)?.bitmap?.let {
                    t0_2.z(t0_2.A(LayoutValueProvider(it, 1)), target as BitmapTarget,
                        SetBitmapAction.instance)
                }
            }
        }
    }
}
