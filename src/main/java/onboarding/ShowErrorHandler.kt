/*
 * Shows the exception in an error dialog through the object returned by x_2.h for the fragment,
 * and does nothing when that is null.
 */
package onboarding

import androidx.recyclerview.widget.x_2

internal object ShowErrorHandler : (NicknameFragment, Exception) -> Unit {
  override fun invoke(param1: NicknameFragment, param2: Exception) {
    val activity = x_2.h(param1)
    if (activity != null)
      activity.showErrorDialog(param2, null)
  }
}
