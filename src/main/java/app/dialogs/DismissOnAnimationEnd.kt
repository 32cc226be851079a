/*
 * Animator listener that dismisses the given error dialog when the animation it is attached to
 * ends.
 */
package app.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class DismissOnAnimationEnd(val dialog: ErrorDialog) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    dialog.dismiss()
  }
}
