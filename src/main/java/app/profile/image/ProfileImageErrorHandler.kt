/*
 * On a "profile_image_rejected" message, the initial image, or Empty, is shown again and the
 * pending image is cleared; any exception then goes to showErrorDialog on what x_2.h returns, if
 * that is non-null.
 */
package app.profile.image

import androidx.recyclerview.widget.x_2
import com.sellerex.id.model.MyProfileImage
import kotlin.jvm.internal.Lambda

object ProfileImageErrorHandler : Lambda<Unit>(2), Function2<ProfileImageEditorFragment2, Exception, Unit> {
    override fun invoke(fragment: ProfileImageEditorFragment2, ex: Exception) {
        if (ex.message == "profile_image_rejected") {
            fragment.showImage(fragment.initialImage ?: MyProfileImage.Empty)
            fragment.currentImage = null
        }

        x_2.h(fragment)?.showErrorDialog(ex, null)
    }
}
