/*
 * Base class for the main pager's pages: the "analyticsLabel" argument is read lazily,
 * createDialog calls ServiceHelpers.requireServices only when that label is present, and
 * onViewCreated wires R.id.button to ActionClickListener(this, 2).
 */
package tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.account.flow.ActionClickListener
import app.authentication.ServiceHelpers
import app.dialogs2.TabFragment
import com.sellerex.id.R
import com.sellerex.id.SupercellId

abstract class TutorialBaseFragment : TabFragment() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Read on first access and then cached, so arguments must already hold the label by the time
   * createDialog runs.
   */
  private val analyticsLabel by lazy(AnalyticsLabelSupplier(this))

  final override fun createDialog() {
    if (analyticsLabel != null) {
      ServiceHelpers.requireServices(SupercellId)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Every subclass layout must contain R.id.button, because a missing one makes this call throw.
    view.findViewById<Button>(R.id.button).setOnClickListener(ActionClickListener(this, 2))
  }
}
