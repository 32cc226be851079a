/*
 * Supplier for the first main page: COVER builds a TutorialCoverFragment labelled "Intro 1", and
 * any other kind returns 2 on API 28 (P) or later, or 1 otherwise.
 */
package tutorial

import android.os.Build
import android.os.Bundle

class TutorialPageSupplier(
    val kind: Int
) : () -> Any {
  override fun invoke(): Any = when (kind) {
    0 -> TutorialCoverFragment().apply {
      arguments = (arguments ?: Bundle()).apply {
        putString("analyticsLabel", "Intro 1")
      }
    }

    else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 2 else 1
  }

  companion object {
    val COVER = TutorialPageSupplier(0)
    val COUNT = TutorialPageSupplier(1)
  }
}
