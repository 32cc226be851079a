/*
 * Landscape navigation bar with back and close buttons, run inside an animated transition
 * fragment. findCachedView memoizes findViewById results in viewCache, and onDestroyView clears
 * that cache so a recreated view never gets buttons from the old one. onViewCreated sets the
 * animated views and the close button's visibility before calling super, and onTransitionEnd later
 * scales the close button in. A back click acts on the ProfileSelectorFragment in the body
 * container.
 */
package accountswitcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.IconTintAction
import app.ui.animateScaleIn
import app.ui.whenLaidOut
import analytics.trackEvent
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class LandscapeBackOrCloseFragment : AnimatedTransitionFragment() {
    val viewCache = mutableMapOf<Int, View>()

    override val backButtonView: View?
        get() = findCachedView(R.id.navigation_back_button)

    override val overlayView: View?
        get() = findCachedView(R.id.navigation_close_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // listOfNotNull gives an empty list when the layout has no back button.
        animatedViews = listOfNotNull(findCachedView(R.id.navigation_back_button) as ImageButton?)

        view.whenLaidOut(IconTintAction(this, view, 2))

        // The close button is hidden while there is more than one screen to go back to
        (findCachedView(R.id.navigation_close_button) as ImageButton?)?.run {
            // A null back stack counts as size 0, so the button stays visible; with two screens it
            // is INVISIBLE, which still keeps its layout space.
            visibility = when {
                (x_2.h(this@LandscapeBackOrCloseFragment)?.getBackStackSize() ?: 0) > 1 -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Logs and pops only when a ProfileSelectorFragment sits in the body container; otherwise the
     * click does nothing.
     */
    override fun onBackPressedClick(clickedView: View) {
        val fragment = fragmentManager
                ?.fragments
                ?.filter {
                    when (it.id) {
                        R.id.body -> true
                        else -> false
                    }
                }
                ?.filterIsInstance<ProfileSelectorFragment>()
                ?.firstOrNull()

        when (fragment) {
            is ProfileSelectorFragment -> {
                SupercellId.sharedServices.analytics.trackEvent("Saved Credentials", "click")
                x_2.h(fragment)?.popOrDismiss()
            }
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(resourceId: Int): View? =
            viewCache[resourceId]
                    ?: view?.findViewById<View>(resourceId)?.apply {
                        viewCache[resourceId] = this
                    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(
            R.layout.fragment_navigation_landscape_back_or_close, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onTransitionEnd(view: View) {
        // The scale-in lasts 500 ms or 300 ms, depending on x_2.p for these resources.
        val closeButton = findCachedView(R.id.navigation_close_button) as ImageButton?
        closeButton?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
    }
}
