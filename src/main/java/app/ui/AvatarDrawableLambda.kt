/*
 * Turns a loaded drawable into one avatar's drawable: invoke passes it to getAvatarBitmap with the
 * avatar's name and background start and end colors, wraps the bitmap in a BitmapDrawable, and
 * hands that to onDrawableReady with avatarId.
 */
package app.ui

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetLocation

internal class AvatarDrawableLambda(
    private val resources: Resources,
    private val avatarSource: Avatar,
    private val onDrawableReady: (Int, Drawable) -> Unit,
    private val avatarId: Int
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        val avatar = avatarSource
        val background = avatar.background
        // Cut the avatar out of the atlas drawable
        val bitmap = getAvatarBitmap(
            drawable,
            avatar.name,
            background.startColor,
            background.endColor,
        )
        val outDrawable = BitmapDrawable(resources, bitmap)
        onDrawableReady.invoke(avatarId, outDrawable)
    }
}
