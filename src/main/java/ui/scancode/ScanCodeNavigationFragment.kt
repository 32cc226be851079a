/*
 * Hosts the scanner's navigation layer and animates its back button on each transition.
 * backButtonView finds the button and caches it in viewCache, and onDestroyView empties that
 * cache, so the getter never returns a view from a destroyed layout. animateTransition shrinks the
 * button to zero, then hands it to ScaleInAnimation once it is laid out.
 */
package ui.scancode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.FragmentTransition
import app.ui.whenLaidOut
import com.sellerex.id.R

class ScanCodeNavigationFragment : AnimatedTransitionFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scan_code_navigation, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun animateTransition(view: View, transition: FragmentTransition, enter: Boolean) {
        super.animateTransition(view, transition, enter)

        backButtonView?.let {
            // locale_mirror_flip becomes the final horizontal scale: -1 ends the button mirrored
            // and 1 leaves it unmirrored, while scaleY always ends at 1.
            val scale = (it.resources.getInteger(R.integer.locale_mirror_flip)).toFloat()
            it.scaleX = 0.0F
            it.scaleY = 0.0F
            it.whenLaidOut(ScaleInAnimation(this, it as ImageButton, scale))
        }
    }

    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override val backButtonView: View? get() {
        val id = R.id.navigation_back_button
        return (viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }) as ImageButton?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the superclass call; listOfNotNull leaves the list empty when the
        // layout has no back button.
        animatedViews = listOfNotNull(backButtonView)
        super.onViewCreated(view, savedInstanceState)
    }

}
