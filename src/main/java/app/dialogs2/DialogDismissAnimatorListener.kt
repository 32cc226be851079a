/*
 * When the animation ends, dismisses the fragment allowing state loss and ignores any exception
 * the dismissal throws.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class DialogDismissAnimatorListener(private val fragment: AnimatedDialogFragment) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    try {
      fragment.dismissAllowingStateLoss()
    } catch (ignored: Exception) {
    }
  }
}
