/*
 * Landscape navigation fragment with a single close button. After inflating, it makes that button
 * the only animated view and queues an IconTintAction to run once the root view is laid out. When
 * the enter transition ends, the button scales in. fadeOutPrimaryView shrinks and fades the button
 * instead. Lookups are cached per view and cleared when the view is destroyed.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import app.ui.animateScaleIn
import app.ui.whenLaidOut
import com.sellerex.id.R

class NavigationCloseFragment2 : AnimatedTransitionFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A null lookup is not stored by getOrPut, so it is retried on the next call.
     */
    protected fun findCachedView(resId: Int) = viewCache.getOrPut(resId) { view?.findViewById(resId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_navigation_landscape_close, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Init view/s for animation
        animatedViews = listOfNotNull(overlayView)

        // Passes 0 as the last argument to IconTintAction, which runs through whenLaidOut.
        view.whenLaidOut(IconTintAction(this, view, 0))

        // The animated views and the layout action are set up before super runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    override val overlayView: View? get() = findCachedView(R.id.navigation_close_button) as ImageButton?

    override fun onTransitionEnd(view: View) {
        // The scale-in lasts 500 ms when x_2.p(resources) is true and 300 ms otherwise.
        overlayView?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
    }

    /**
     * Only the close button animates, not the view passed in. Alpha and both scales go to 0 over
     * 300 ms at a linear rate, and nothing runs if the button is missing.
     */
    override fun fadeOutPrimaryView(view: View) {
        overlayView?.animate()?.apply {
            alpha(0f)
            scaleX(0f)
            scaleY(0f)
            setDuration(300L)
            setInterpolator(Easings.linear)
            start()
        }
    }

    companion object {
        init {
            setOf(R.id.navigation_close_button)
        }
    }
}
