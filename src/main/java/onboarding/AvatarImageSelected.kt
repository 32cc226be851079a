/*
 * Handles an avatar image pick, which is dropped while the images list has layout suppressed. The
 * image is paired with the current background. When no avatar pair resolves yet, it is paired
 * instead with the first available background, which is also marked selected at index 0. The
 * combined avatar is then stored as the current profile image and redrawn, with only the image
 * sliding.
 */
package onboarding

import functions.BinaryFunction
import androidx.recyclerview.widget.RecyclerView
import app.ui.Avatar
import app.ui.AvatarBackground
import com.android.billingclient.api.i0_2
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.view.SlideDirection

class AvatarImageSelected(private val fragment: ProfilePageFragment) : BinaryFunction<String, SlideDirection, Unit> {

    override fun invoke(image: String, slideDirection: SlideDirection) {
        val avatarImages = fragment.findCachedViewById(R.id.avatar_images) as RecyclerView
        if (avatarImages.isLayoutSuppressed) return

        val avatar = ProfilePageFragment.resolveAvatarPair(fragment)

        val background: AvatarBackground
        if (avatar == null) {
            // With no current avatar and an empty background adapter there is nothing to pair the
            // image with, so the pick is ignored and nothing is stored.
            background = fragment.avatarBackgroundAdapter.items.firstOrNull() ?: return
            fragment.avatarBackgroundAdapter.setSelectedIndex(0)
            val avatarBackgrounds = fragment.findCachedViewById(R.id.avatar_backgrounds) as RecyclerView
            i0_2.e(0, avatarBackgrounds)
        } else {
            background = avatar.second
        }

        val profileImage = MyProfileImage.Avatar(Avatar(image, background).toSpec())
        fragment.updateCurrentImage(profileImage)
        fragment.applyAvatar(image, background, slideDirection, SlideDirection.NONE)
    }
}
