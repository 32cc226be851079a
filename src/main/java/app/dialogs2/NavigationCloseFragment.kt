/*
 * Transition fragment whose only animated control is the close button in the fragment_navigation
 * layout. overlayView looks the button up once and caches it until onDestroyView; onViewCreated
 * hands it to the base class as animatedViews, and onTransitionEnd scales it in.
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

class NavigationCloseFragment : AnimatedTransitionFragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A found view is cached and a miss is not, so a call made before the view exists returns null
     * and the next call looks again. The ImageButton cast throws if the id names another view
     * type.
     */
    override val overlayView: View?
        get() {
            var cached = viewCache[R.id.navigation_close_button]
            if (cached == null) {
                cached = view?.findViewById(R.id.navigation_close_button)
                if (cached != null) {
                    viewCache[R.id.navigation_close_button] = cached
                }
            }
            return cached as ImageButton?
        }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // Empty when the button is absent; assigned before super.onViewCreated so the base class
        // sees it.
        animatedViews = listOfNotNull(overlayView)

        super.onViewCreated(root, savedInstanceState)
    }

    override fun onTransitionEnd(view: View) {
        // 500 ms when x_2.p(resources) returns true, 300 ms otherwise.
        overlayView?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
    }

    companion object {
        init {
            setOf(R.id.navigation_close_button)
        }
    }
}
