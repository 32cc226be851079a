/*
 * When the exception message is "profile_image_rejected", the shown image is restored from
 * profileState and the pending image is cleared first. For every exception, an error dialog
 * follows if an activity is found.
 */
package onboarding

import androidx.recyclerview.widget.x_2

object ProfileImageRejectHandler : (ProfilePageFragment, Exception) -> Unit {

    override fun invoke(fragment: ProfilePageFragment, exception: Exception) {
        if (exception.message == "profile_image_rejected") {
            val profileState = fragment.profileState
            fragment.showProfileImage(profileState)
            fragment.updateCurrentImage(null)
        }

        val activity = x_2.h(fragment) ?: return
        activity.showErrorDialog(exception, null)
    }
}
