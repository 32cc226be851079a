package app.profile.image

import app.friends3.ProfileSource
import kotlin.jvm.internal.Lambda

class ProfileLoadHandler(
    private val fragment: ProfileImageEditorFragment2
) : Lambda<Unit>(1), Function1<ProfileSource?, Unit> {
    override fun invoke(profileSource: ProfileSource?): Unit {
        // Returns early when the fragment is not added, the source is null, or no profile resolves.
        if (!fragment.isAdded || profileSource == null) return Unit

        val profile = profileSource.resolveProfile() ?: return Unit
        val profileImage = profile.profileImage
        // A pick the user has already made is not replaced on screen. The stored profile image is
        // updated either way.
        if (fragment.currentImage == null) {
            fragment.showImage(profileImage)
        }

        ProfileImageEditorFragment2.updateProfileImage(fragment, profileImage)
        return Unit
    }
}
