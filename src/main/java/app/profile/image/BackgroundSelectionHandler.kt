/*
 * Handles a newly picked background unless the background list's layout is suppressed. It keeps
 * the current avatar name, stores the new combination as the current image, and slides only the
 * background.
 */
package app.profile.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.Avatar
import app.ui.AvatarBackground
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.view.SlideDirection
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class BackgroundSelectionHandler(private val fragment: ProfileImageEditorFragment2) : Lambda<Unit>(2), BinaryFunction<AvatarBackground, SlideDirection, Unit> {
    override fun invoke(background: AvatarBackground, direction: SlideDirection) {
        // Ignore selection while the background list is suppressed
        if ((fragment.requireView().findViewById<View>(R.id.avatar_backgrounds) as RecyclerView).isLayoutSuppressed) {
            return
        }

        // Without a current pair there is no avatar name to combine with, so the pick is ignored.
        val pair = ProfileImageEditorFragment2.toImagePair(fragment) ?: return
        val avatarName = pair.first

        fragment.currentImage = MyProfileImage.Avatar(Avatar(avatarName, background).toSpec())
        fragment.setAvatarSelection(avatarName, background, SlideDirection.NONE, direction)
    }
}
