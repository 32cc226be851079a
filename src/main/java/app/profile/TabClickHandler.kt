package app.profile

import android.view.View
import androidx.appcompat.widget.c5_2
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.EdgeAntialiasingImageView
import functions.BinaryFunction
import sound.SoundEffect

/**
 * Tap on a profile tab with the tab view and its index. Another tab is paged to; tapping the shown
 * tab plays the tab sound and bounces its icons.
 */
internal class TabClickHandler(private val fragment: ProfileFragment) : BinaryFunction<View, Int, Unit> {
    override fun invoke(view: View, index: Int) {
        val pager = fragment.findCachedView(R.id.tab_pager) as FlowPager? ?: return
        if (pager.currentItem != index) {
            pager.currentItem = index
        } else {
            SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.TAB_SWITCH)
            c5_2.f(view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left), view.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right))
        }
    }
}
