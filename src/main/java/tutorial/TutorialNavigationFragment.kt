/*
 * Navigation bar with a logo and skip button on the same layout as
 * TutorialNavigationButtonsFragment. onViewCreated shows them, wires skip to
 * ClickActionListener(this, 1) and passes them with the divider as animatedViews. onTransitionEnd
 * makes all three transparent and queues a SearchFieldOrFadeAction for each once it is laid out.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.SearchFieldOrFadeAction
import app.imagecrop.ClickActionListener
import app.ui.whenLaidOut
import com.sellerex.id.R

class TutorialNavigationFragment : AnimatedTransitionFragment() {


  companion object {
    private val animatedViewIds = setOf(
        R.id.navigation_logo
    )

  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_tutorial_navigation, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    requireView().findViewById<ImageView>(R.id.navigation_logo)?.isVisible = true
    requireView().findViewById<Button>(R.id.skip_button)?.isVisible = true
    requireView().findViewById<Button>(R.id.skip_button)?.setOnClickListener(ClickActionListener(this, 1))


    // The list is assigned before super.onViewCreated, in the same order as in
    // TutorialNavigationButtonsFragment.
    animatedViews = listOf(
        requireView().findViewById<ImageView>(R.id.navigation_logo),
        requireView().findViewById<Button>(R.id.skip_button),
        requireView().findViewById<View>(R.id.navigation_divider)
    )
    super.onViewCreated(view, savedInstanceState)

  }

  /**
   * requireView throws when there is no view, and each of the three views must exist because alpha
   * is set on it directly.
   */
  override fun onTransitionEnd(view: View) {
    listOf(
        requireView().findViewById<ImageView>(R.id.navigation_logo),
        requireView().findViewById<Button>(R.id.skip_button),
        requireView().findViewById<View>(R.id.navigation_divider)
    ).forEach { v ->
      v.alpha = 0f
      v.whenLaidOut(SearchFieldOrFadeAction(1, this, v))
    }
  }
}
