/*
 * Handles a tap on a tab, given the tapped view and its index. With a pager, it records the index
 * and moves the pager to that tab. When that tab is already showing, it plays the tab-switch sound
 * and passes the tab's two icons to c5_2.f instead. Without a pager, it selects the tab directly,
 * always plays the sound and passes the icons, then resets the stack to one profile entry.
 */
package app.dialogs2

import android.view.View
import androidx.appcompat.widget.c5_2
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.dialogs2.BackStack
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.view.EdgeAntialiasingImageView
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import sound.SoundEffect

class TabSelectedAction(
    pager: FlowPager?,
    private val layoutController: HeadLoggedInFragment,
) : Lambda<Unit>(2), BinaryFunction<Any?, Any?, Unit> {

    private val pager: ViewPager? = pager

    override fun invoke(first: Any?, second: Any?) {
        val view = first as View
        // The second argument must be a Number; toInt drops any fraction.
        val index = (second as Number).toInt()

        if (pager != null) {
            layoutController.selectedTab = index
            // Tapping the tab the pager already shows leaves the pager unchanged and gives only
            // the sound and icon call. Tapping another tab only moves the pager.
            if (pager.currentItem != index) {
                pager.currentItem = index
            } else {
                SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.TAB_SWITCH)
                val iconLeft = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
                val iconRight = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
                c5_2.f(iconLeft, iconRight)
            }
        } else {
            // Here selectTab is called directly and the sound plays on every tap, even when the
            // same tab is tapped again.
            layoutController.selectedTab = index
            layoutController.selectTab(index)
            SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.TAB_SWITCH)
            val iconLeft = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
            val iconRight = view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
            c5_2.f(iconLeft, iconRight)

            val activity = x_2.h(layoutController)
            // When x_2.h gives null, the stack is left as it is.
            if (activity != null) {
                // Reuse the current profile entry if it is on top, otherwise start a new one
                val entry = (activity.backStackEntries.lastOrNull() as? ProfileFragment.BackStackEntry)
                    ?: ProfileFragment.BackStackEntry()
                // The stack becomes exactly one entry, so every other entry is dropped. If a
                // profile entry is on top, that same entry is the one kept.
                activity.setStack(*arrayOf<BackStack.Entry>(entry))
            }
        }
    }
}
