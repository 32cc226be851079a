/*
 * Stores a page's view as the tabs fragment's pageScrollView, or null if it is not a
 * NestedScrollView, then calls bindScrollListeners(true).
 */
package app.settings

import android.view.View
import androidx.core.widget.NestedScrollView

internal class ScrollViewAttacher(private val tabsFragment: AccountSettingsTabsFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        tabsFragment.pageScrollView = view as? NestedScrollView
        tabsFragment.bindScrollListeners(true)
    }
}
