/*
 * Handles a newly picked avatar name: the pick is ignored while the avatar list's layout is
 * suppressed. Otherwise the name is paired with the current background, or, if there is none yet,
 * with the first background, which is then selected in the adapter. The result is stored as the
 * fragment's current image and shown through setAvatarSelection.
 */
package app.profile.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.Avatar
import app.ui.AvatarBackground
import com.android.billingclient.api.i0_2
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.view.SlideDirection
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class AvatarNameChangeHandler(private val fragment: ProfileImageEditorFragment2) : Lambda<Unit>(2), BinaryFunction<String, SlideDirection, Unit> {
    override fun invoke(avatarName: String, direction: SlideDirection) {
        // Ignore selection while the avatar list is suppressed
        if ((fragment.requireView().findViewById<View>(R.id.avatar_images) as RecyclerView).isLayoutSuppressed) {
            return
        }

        // A null pair means no avatar is current yet; otherwise second holds the background now in
        // use.
        val pair = ProfileImageEditorFragment2.toImagePair(fragment)
        val avatarBg: AvatarBackground =
                if (pair != null) {
                    pair.second
                } else {
                    // No background chosen yet: fall back to the first one
                    val firstBg = fragment.avatarBackgroundAdapter.items.firstOrNull() ?: return
                    fragment.avatarBackgroundAdapter.setSelectedIndex(0)
                    val view = fragment.requireView().findViewById<View>(R.id.avatar_backgrounds) as RecyclerView
                    i0_2.e(0, view)
                    firstBg
                }

        fragment.currentImage = MyProfileImage.Avatar(Avatar(avatarName, avatarBg).toSpec())
        // Only the avatar slides in the given direction, while the background gets NONE.
        fragment.setAvatarSelection(avatarName, avatarBg, direction, SlideDirection.NONE)
    }
}
