/*
 * Light navigation fragment whose only animated view is a close button. The button is found
 * through a per-view cache, registered before the superclass's onViewCreated, and scaled in when
 * the enter transition ends. The cache is cleared with the view.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.x_2
import app.ui.animateScaleIn
import com.sellerex.id.R

class NavigationLightFragment : AnimatedTransitionFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    protected fun findCachedView(resId: Int) = viewCache.getOrPut(resId) { view?.findViewById(resId) }

    /**
     * The cast gives null when the id is missing and throws for a view that is not an ImageButton.
     */
    override val overlayView: View? get() = findCachedView(R.id.navigation_close_button) as ImageButton?

    override fun onTransitionEnd(view: View) {
        // The duration is 500 ms when x_2.p(resources) is true and 300 ms otherwise. Nothing
        // happens without the button.
        overlayView?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_navigation_light, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Init view/s for animation
        animatedViews = listOfNotNull(overlayView)

        // animatedViews is set first so the superclass's setup sees the close button.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing drops references to the destroyed view, so a new view is looked up fresh.
        viewCache.clear()
    }

    companion object {
        init {
            setOf(R.id.navigation_close_button)
        }
    }
}
