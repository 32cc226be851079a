/*
 * Draws an avatar into an ImageView once its atlas drawable arrives, holding the view only weakly.
 */
package app.assets

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.Avatar
import app.ui.getAvatarBitmap
import java.lang.ref.WeakReference

class AvatarImageCallback(
    private val viewRef: WeakReference<ImageView>,
    private val avatar: Avatar,
    private val animate: Boolean,
) : (Any, Any) -> Unit {

    override fun invoke(avatarAtlas: Any, assetLocation: Any) {
        val drawable = avatarAtlas as Drawable
        val location = assetLocation as AssetLocation
        // Does nothing when the view was collected or imageCallbacks maps it to another callback,
        // so a stale result does not overwrite a newer request.
        viewRef.get()?.let { view ->
            if (imageCallbacks[view] != this) return

            getAvatarBitmap(
                avatarAtlas = drawable,
                name = avatar.name,
                startColor = avatar.background.startColor,
                endColor = avatar.background.endColor,
            ).let { avatarBitmap ->
                if (avatarBitmap != null) {
                    view.setImageBitmap(avatarBitmap)
                    if (animate) {
                        if (location == AssetLocation.EXTERNAL) {
                            // Fades from transparent back to the view's previous alpha over 300
                            // ms, only for animated EXTERNAL deliveries; local hits appear at
                            // once.
                            val alpha = view.alpha
                            view.alpha = 0.0f
                            view.animate().alpha(alpha).setDuration(300L).start()
                        }
                    }
                } else {
                    // When no avatar bitmap can be built, falls back to loadPortrait with no name.
                    view.loadPortrait(null, animate)
                }
            }
        }
    }
}
