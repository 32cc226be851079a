/*
 * Acts on the answer from the editor's confirmation dialog. Only the button with ordinal 0 does
 * anything.
 */
package app.profile.image

import app.dialogs2.ConfirmationDialogFragment
import app.dialogs2.DialogButton
import com.sellerex.id.model.MyProfileImage
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class ProfileDecisionHandler(
    private val fragment: ProfileImageEditorFragment2
) : Lambda<Unit>(2), BinaryFunction<ConfirmationDialogFragment, DialogButton, Unit> {
    override fun invoke(dialog: ConfirmationDialogFragment, decision: DialogButton): Unit {
        if (decision.ordinal == 0) {
            val cur = fragment.currentImage
            val initial = fragment.initialImage

            // An image still under review is dropped: the initial image is shown again, or Empty
            // if there is none, and the current image is cleared.
            if (cur is MyProfileImage.UnderReviewImage) {
                fragment.showImage(initial ?: MyProfileImage.Empty)
                fragment.setCurrentImage(null)
            } else {
                // With no current image but an initial one under review, the fragment's profile
                // image is updated to null.
                if (cur == null && initial is MyProfileImage.UnderReviewImage) {
                    ProfileImageEditorFragment2.updateProfileImage(fragment, null)
                }
            }
        }
        return Unit
    }
}
