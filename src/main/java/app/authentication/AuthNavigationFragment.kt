/*
 * Builds the authentication navigation bar and runs its entry animation. onViewCreated reads a
 * BackStackEntry, shows either the back button or the logo, wires the back and FAQ clicks, and
 * fills animatedViews before calling the superclass. When the transition ends, the bar's views are
 * hidden and faded back in after layout through FadeInOnShow, while the close button scales in.
 * All view lookups go through findCachedView.
 */
package app.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedTransitionFragment
import app.ui.animateScaleIn
import app.ui.whenLaidOut
import com.sellerex.id.R

class AuthNavigationFragment : AnimatedTransitionFragment() {

    @JvmField
    val viewCache = LinkedHashMap<Int, View>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_authentication_navigation, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        @JvmField
        val defaultIndex = 0

        init {
            setOf(R.id.navigation_close_button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null entry means no back button, so the logo is shown instead.
        val entry = t0_2.f(this) as AuthenticationFragment.BackStackEntry?
        val showBackButton = entry?.showBackButton ?: false

        (findCachedView(R.id.navigation_back_button) as ImageButton).visibility = if (showBackButton) View.VISIBLE else View.GONE
        (findCachedView(R.id.navigation_back_button) as ImageButton).setOnClickListener { onBackPressedClick(it) }
        (findCachedView(R.id.navigation_logo)!! as ImageView).visibility = if (showBackButton) View.GONE else View.VISIBLE

        (findCachedView(R.id.faqButton) as Button).setOnClickListener(FaqClickListener(this))

        // listOfNotNull drops views missing from the layout, such as a null overlayView.
        animatedViews = listOfNotNull(
                *arrayOf(
                        if (showBackButton) findCachedView(R.id.navigation_back_button) as ImageButton? else findCachedView(R.id.navigation_logo) as ImageView?,
                        overlayView,
                        findCachedView(R.id.navigation_divider),
                        findCachedView(R.id.faqButton) as Button?,
                        findCachedView(R.id.faqButtonDivider)
                )
        )

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Picks whichever of back button or logo is visible, matching the choice made in
     * onViewCreated.
     */
    override fun onTransitionEnd(view: View) {
        for (view in listOf(
                if (findCachedView(R.id.navigation_back_button)?.visibility == View.VISIBLE) findCachedView(R.id.navigation_back_button) as ImageButton? else findCachedView(R.id.navigation_logo) as ImageView?,
                findCachedView(R.id.navigation_divider),
                findCachedView(R.id.faqButton) as Button?,
                findCachedView(R.id.faqButtonDivider)
        ) as List<View>) {
            // Alpha drops to 0 at once; FadeInOnShow raises it again after layout, only while the
            // fragment is added.
            view.alpha = 0f
            view.whenLaidOut(FadeInOnShow(this, view))
        }

        overlayView?.let {
            // The scale-in lasts 700 ms or 500 ms depending on x_2.p(resources).
            it.animateScaleIn(
                    if (x_2.p(resources)) 700L else 500L
            )
        }
    }

    override val overlayView: View? get() = findCachedView(R.id.navigation_close_button) as ImageButton?

    fun findCachedView(resId: Int): View? {
        // The return null inside the inline lambda leaves findCachedView directly, so a missing
        // root view or id is not cached and is looked up again next time.
        return viewCache.getOrPut(resId) { view?.findViewById(resId) ?: return null }
    }

}
