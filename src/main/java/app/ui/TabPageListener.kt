package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.c5_2
import com.sellerex.id.SupercellId
import androidx.viewpager.widget.ViewPager
import sound.SoundEffect

internal class TabPageListener(
        val context: Context,
        val pageViews: List<View>,
        val pageProvider: () -> List<TabData>
        ) : ViewPager.SimpleOnPageChangeListener() {
   /**
    * Last state passed to onPageScrollStateChanged; it stays 0 until the pager reports one, so an early
    * selection plays no sound.
    */
   var scrollState = 0

   override fun onPageScrollStateChanged(state: Int) {
      scrollState = state
   }

   /**
    * The page-change call runs in both branches; only the final flag and the sound differ.
    */
   override fun onPageSelected(position: Int) {
      // only a page change in scroll state 2 plays the tab sound
      if (scrollState == 2) {
         SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.TAB_SWITCH)
         c5_2.g(context, pageViews, pageProvider(), position, true)
      } else {
         c5_2.g(context, pageViews, pageProvider(), position, false)
      }
   }
}
