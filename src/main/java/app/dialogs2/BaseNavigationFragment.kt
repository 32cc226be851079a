/*
 * Supplies a navigation screen that inflates one fixed layout and exposes its back and close image
 * buttons as the back-button and overlay views; because these overrides are final, subclasses
 * cannot change the layout or those views.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R

open class BaseNavigationFragment : AnimatedTransitionFragment() {

    companion object {
        init {
            // ids of the navigation buttons
            setOf(R.id.navigation_back_button, R.id.navigation_close_button)
        }
    }

    final override val backButtonView: View?
        get() = view?.findViewById<ImageButton>(R.id.navigation_back_button)

    final override val overlayView: View?
        get() = view?.findViewById<ImageButton>(R.id.navigation_close_button)

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_navigation_back, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Buttons missing from the layout are dropped, and the list is set before
        // super.onViewCreated so it is already in place during that call.
        animatedViews = listOfNotNull(backButtonView, overlayView)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
