/*
 * Handles the save-changes confirmation dialog. Both choices log the same click event before
 * acting.
 */
package app.profile.image

import androidx.recyclerview.widget.x_2
import analytics.AnalyticsTracker
import app.dialogs2.ConfirmationDialogFragment
import app.dialogs2.DialogButton
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class SaveChangesDecisionHandler(
    private val fragment: ProfileImageEditorFragment2,
    private val dialog: ConfirmationDialogFragment
) : Lambda<Unit>(2), Function2<ConfirmationDialogFragment, DialogButton, Unit> {
    override fun invoke(frag: ConfirmationDialogFragment, button: DialogButton) {
        // Buttons other than POSITIVE and NEGATIVE do nothing.
        when (button) {
            DialogButton.POSITIVE -> {
                AnalyticsTracker.trackEvent(SupercellId, "Profile Picture Editor - Save Changes Dialog", "click")
                // Saving only calls loadProfileImage; this branch does not dismiss the dialog
                // itself.
                fragment.loadProfileImage()
            }
            DialogButton.NEGATIVE -> {
                AnalyticsTracker.trackEvent(SupercellId, "Profile Picture Editor - Save Changes Dialog", "click")
                // Discarding resets to the default image, then closes the dialog held since
                // construction rather than the frag argument.
                fragment.resetToDefaultImage()
                x_2.h(dialog)?.popOrDismiss()
            }
            else -> {
            }
        }
    }
}
