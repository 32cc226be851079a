/*
 * Handles a background pick on the profile page. The pick is dropped while the backgrounds list
 * has layout suppressed or when no current avatar pair resolves. Otherwise the avatar combined
 * with the new background is stored as the current profile image, and the avatar is then redrawn.
 */
package onboarding

import functions.BinaryFunction
import androidx.recyclerview.widget.RecyclerView
import app.ui.Avatar
import app.ui.AvatarBackground
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.view.SlideDirection

class AvatarBackgroundSelected(private val fragment: ProfilePageFragment) : BinaryFunction<AvatarBackground, SlideDirection, Unit> {

    override fun invoke(background: AvatarBackground, slideDirection: SlideDirection) {
        val avatarBackgrounds = fragment.findCachedViewById(R.id.avatar_backgrounds) as RecyclerView
        if (avatarBackgrounds.isLayoutSuppressed) return

        val (avatar) = ProfilePageFragment.resolveAvatarPair(fragment) ?: return
        val state = Avatar(avatar, background)
        fragment.updateCurrentImage(MyProfileImage.Avatar(state.toSpec()))
        // This call passes NONE in the image slot and the given direction in the background slot,
        // the mirror of AvatarImageSelected, so only the background slides.
        fragment.applyAvatar(avatar, background, SlideDirection.NONE, slideDirection)
    }
}
