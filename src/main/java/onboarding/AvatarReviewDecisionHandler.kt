/*
 * Dialog callback that acts only on the positive button while the current profile image is under
 * review. It then redraws the profile from its state and clears the current image.
 */
package onboarding

import app.dialogs2.ConfirmationDialogFragment
import app.dialogs2.DialogButton
import com.sellerex.id.model.MyProfileImage

internal class AvatarReviewDecisionHandler(private val profileViewModel: ProfilePageFragment) : (ConfirmationDialogFragment, DialogButton) -> Unit {

    override fun invoke(confirmationDialog: ConfirmationDialogFragment, decision: DialogButton) {
        // Any other button, or any other kind of current image, leaves the profile unchanged.
        if (decision == DialogButton.POSITIVE && profileViewModel.currentImage is MyProfileImage.UnderReviewImage) {
            val state = profileViewModel.profileState
            profileViewModel.showProfileImage(state)
            profileViewModel.updateCurrentImage(null)
        }
    }
}
