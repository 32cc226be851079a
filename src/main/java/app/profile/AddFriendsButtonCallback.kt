package app.profile

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Tab pager listener of the own profile: remembers the selected tab for saving, and shows the add
 * friends button only with the friends tab, fading it out as the games tab scrolls in.
 */
internal class AddFriendsButtonCallback(
    private val fragment: ProfileFragment,
    private val button: View
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The friends tab is the first one, so only position 0 keeps the button.
        val alpha = if (position == 0) 1f - positionOffset else 0f
        button.alpha = alpha
        button.visibility = if (alpha > 0f) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageSelected(position: Int) {
        fragment.selectedTab = position
    }
}
