/*
 * Back-navigation fragment for the profile image editor. It finds the first editor fragment hosted
 * in the body container, records a click event, and then either pops or dismisses when nothing
 * changed or shows the editor's discard dialog. View lookups are cached per resource id until
 * onDestroyView.
 */
package app.profile.image

import android.view.View
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.x_2
import app.dialogs2.NavigationBackFragment2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import util.ListUtils

class ProfileImageEditorFragment : NavigationBackFragment2() {

    private val viewCache = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cached null is not kept, because getOrPut calls findViewById again whenever the stored
     * value is null.
     */
    override fun findCachedView(resId: Int): View? =
        viewCache.getOrPut(resId) { view?.findViewById(resId) }

    override fun onBackPressedClick(view: View) {
        // the editor is the fragment hosted in the body container
        val editor = parentFragmentManager.fragments
            .filter { (it as Fragment).id == R.id.body }
            .filterIsInstance<ProfileImageEditorFragment2>()
            .let { ListUtils.firstOrNull(it) as ProfileImageEditorFragment2? }
        // Nothing happens if no editor fragment is attached to the body container.
        editor?.let {
            val tracker = SupercellId.sharedServices.analytics
            val currentImage = it.currentImage
            val isSameImage = currentImage == it.initialImage
            AnalyticsTracker.trackEvent(tracker, "Profile Picture Editor", if (isSameImage) "click" else "click")

            // An untouched editor (no current image, or the same one as at start) closes at once;
            // any other image needs confirmation.
            if (currentImage == null || currentImage == it.initialImage ) {
                x_2.h(it)?.popOrDismiss()
            } else {
                // ask what to do
                it.showDiscardDialog()
            }
        }
    }

    override fun onDestroyView() {
        // Emptying the cache after super.onDestroyView() stops stale views from a destroyed layout
        // being returned.
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        init {
            setOf(R.id.navigation_back_button)

        }
    }
}
