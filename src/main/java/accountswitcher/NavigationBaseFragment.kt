/*
 * Navigation fragment whose back click finds the ProfileSelectorFragment hosted in the body
 * container, logs a Saved Credentials click and pops or dismisses through it. Views found by
 * findViewCached are memoized in viewCache and dropped in onDestroyView.
 */
package accountswitcher

import android.view.View
import app.dialogs2.BaseNavigationFragment
import analytics.trackEvent
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import androidx.recyclerview.widget.x_2

class NavigationBaseFragment : BaseNavigationFragment() {
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        init {
            setOf(*arrayOf(R.id.navigation_back_button, R.id.navigation_close_button))
        }
    }

    override fun onBackPressedClick(clickedView: View) {
        // Only fragments with id R.id.body are checked; if none is a ProfileSelectorFragment,
        // fragment is null and nothing happens.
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

    fun findViewCached(id: Int): View? =
            viewCache[id] ?: view?.findViewById<View>(id)?.apply {
                viewCache[id] = this
            }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
