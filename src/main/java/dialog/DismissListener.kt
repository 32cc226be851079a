/*
 * Animator listener that dismisses its ConfirmDialog once the watched animation ends.
 */
package dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DismissListener(val dialog: ConfirmDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
    }
}
