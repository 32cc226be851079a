/*
 * Animator listener that dismisses the dialog once the animation it is attached to ends.
 */
package app.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class DismissOnAnimationEnd(
  private val dialog: DonationReceivedDialog,
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    this.dialog.dismiss()
  }
}
