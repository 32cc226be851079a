/*
 * Navigation bar with back and close buttons: it exposes both through the base class's
 * backButtonView and overlayView, makes them visible, and hands them with the divider to
 * AnimatedTransitionFragment as animatedViews before the base onViewCreated runs.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R

class TutorialNavigationButtonsFragment : AnimatedTransitionFragment() {

  companion object {
    private val animatedViewIds = setOf(
        R.id.navigation_back_button,
        R.id.navigation_close_button
    )
  }

  /**
   * Looked up on every read, so both properties are null before the view exists and after it is
   * destroyed.
   */
  override val backButtonView get() = view?.findViewById<ImageButton>(R.id.navigation_back_button)

  override val overlayView get() = view?.findViewById<ImageButton>(R.id.navigation_close_button)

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

    // Both buttons are shown before the list is built; a button missing from the layout is skipped
    // by the safe call.
    backButtonView?.isVisible = true
    overlayView?.isVisible = true

    // An absent button is left out; the list is assigned before the super call runs.
    animatedViews = listOfNotNull(
        backButtonView,
        overlayView,
        requireView().findViewById<View>(R.id.navigation_divider)
    )
    super.onViewCreated(view, savedInstanceState)
  }
}
