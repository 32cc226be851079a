/*
 * Transition fragment for a landscape screen whose only control is a back button. findCachedView
 * memoises findViewById per id until onDestroyView clears the map. onViewCreated registers the
 * button as the animated view and schedules NavigationBackButtonTinter for after layout, both
 * before the base setup runs. On transition end the button scales in, and fadeOutPrimaryView
 * shrinks and fades it away.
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

open class NavigationBackFragment2 : AnimatedTransitionFragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Null until the view exists or when the layout lacks the button, because findCachedView
     * returns null then.
     */
    final override val backButtonView: View? get() = findCachedView(R.id.navigation_back_button) as ImageButton?

    final override fun fadeOutPrimaryView(view: View) {
        (findCachedView(R.id.navigation_back_button) as ImageButton?)?.animate()?.apply {
            alpha(0.0f)
            scaleX(0.0f)
            scaleY(0.0f)
            // The button shrinks to zero scale and zero alpha over 300 ms on a linear curve; the
            // safe-call chain skips this when the button is missing.
            duration = 300L
            interpolator = Easings.linear
        }?.start()
    }

    /**
     * Only found views are stored, so a miss made before the view exists returns null without
     * caching and is retried on the next call.
     */
    open fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation_landscape_back, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    final override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the base class sees it; listOfNotNull leaves the
        // list empty when the button is missing.
        animatedViews = listOfNotNull(findCachedView(R.id.navigation_back_button) as ImageButton?)

        root.whenLaidOut(NavigationBackButtonTinter(this, root))

        super.onViewCreated(root, savedInstanceState)
    }

    /**
     * The button scales in over 500 ms when x_2.p(resources) returns true, otherwise over 300 ms.
     */
    final override fun onTransitionEnd(view: View) {
        (findCachedView(R.id.navigation_back_button) as ImageButton?)?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
    }

    companion object {
        init {
            setOf(R.id.navigation_back_button)
        }
    }
}
