/*
 * Navigation fragment holding back and close buttons. It inflates the light back layout and
 * exposes the two buttons as backButtonView and overlayView through a per-view lookup cache. It
 * sets them as animatedViews before the superclass's onViewCreated runs. The cache is cleared when
 * the view is destroyed.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R

open class NavigationBackFragment3 : AnimatedTransitionFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A null result is not kept by getOrPut, so lookups made before the view exists are retried
     * later.
     */
    fun findCachedView(resId: Int): View? = viewCache.getOrPut(resId) { view?.findViewById(resId) }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_navigation_back_light, container, false)
    }

    /**
     * The nullable cast gives null for a missing id but throws if the id resolves to a view of
     * another type.
     */
    final override val backButtonView: View? get() = findCachedView(R.id.navigation_back_button) as ImageButton?

    final override val overlayView: View? get() = findCachedView(R.id.navigation_close_button) as ImageButton?

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Init view/s for animation
        animatedViews = listOfNotNull(backButtonView, overlayView)

        // animatedViews must be assigned before this call so the superclass's setup sees both
        // buttons; listOfNotNull drops any button the layout lacks.
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    companion object {
        init {
            setOf(R.id.navigation_back_button, R.id.navigation_close_button)
        }
    }
}
