package app.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DismissOnAnimationEnd(
    private val dialog: DonationReceivedDialog
) : AnimatorListenerAdapter() {

    /**
     * Also runs when the animator is cancelled, since cancelling still ends it.
     */
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
    }
}
