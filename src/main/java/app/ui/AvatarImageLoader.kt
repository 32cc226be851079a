/*
 * Runs when an avatar drawable finishes loading. It builds a bitmap from the drawable, the
 * avatar's name and its background start and end colours, and shows that bitmap in the image view.
 * A null view is tolerated, so nothing is displayed.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.SupercellId
import app.assets.AssetLocation

internal class AvatarImageLoader(
        private val avatarSpec: Avatar,
        view: ShapeableImageView?
) : (Drawable, AssetLocation) -> Unit {

    private val imageView: ImageView? = view

    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val bitmap = getAvatarBitmap(
                drawable,
                avatarSpec.name,
                avatarSpec.background.startColor,
                avatarSpec.background.endColor
        )

        if (bitmap != null) {
            imageView?.setImageBitmap(bitmap)
        } else {
            val imageManager = SupercellId.sharedServices.assets
            imageManager.loadImage("unknown_user.png", ImageViewBinder(imageView))
        }
    }
}
