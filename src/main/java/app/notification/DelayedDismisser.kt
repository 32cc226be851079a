/*
 * Waits 200 ms, then posts an AnimatorStartRunnable for the dialog on the given view.
 */
package app.notification

import android.view.View

internal class DelayedDismisser(
  private val dialog: DonationReceivedDialog,
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    view.postDelayed(AnimatorStartRunnable(this.dialog), 200L)
  }
}
