/*
 * Handles a profile-set response: it moves onboarding to the next page first, then shows only the
 * first warning, if there is one, in an error-message dialog.
 */
package onboarding

import androidx.recyclerview.widget.x_2
import app.friends4.SetProfileResponse

internal object ShowMessageHandler : (NicknameFragment, SetProfileResponse) -> Unit {
  override fun invoke(param1: NicknameFragment, param2: SetProfileResponse) {
    param1.onboardingFlow?.nextPage()
    // getOrNull returns null for an empty warnings list instead of throwing, so no dialog is
    // shown.
    val warning = param2.warnings.getOrNull(0)
    if (warning != null) {
      val activity = x_2.h(param1)
      if (activity != null)
        activity.showErrorMessageDialog(warning, null)
    }
  }

}
