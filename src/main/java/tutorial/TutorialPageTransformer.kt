/*
 * Makes the image pager follow the main pager's scroll: each onPageScrolled sets the image pager's
 * scrollX from the fractional page, then scales and lifts the image of the nearest page.
 */
package tutorial

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.ViewPager
import com.sellerex.id.R
import app.contracts.TextDirections.density
import androidx.core.view.ViewCompat

class TutorialPageTransformer(val fragment: TutorialMainFragment) : ViewPager.SimpleOnPageChangeListener() {
  override fun onPageScrolled(position: Int, progress: Float, positionInfoPixels: Int) {

    fragment.view?.findViewById<FlowPager>(R.id
        .imagePager)?.run {
      val maxMargin = -20 * density
      // Example, LTR and density 2: position 1 with progress 0.25 gives val1 1.25, currentPage 1,
      // diff 0.25, valScale 0.5, scaleF 0.85 and translationY -20; in RTL val1 is -1.25, and abs
      // still picks index 1.
      val val1 = (progress + position) * (if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) -1 else 1)
      val currentPage = kotlin.math.round(val1)
      val diff = kotlin.math.abs(val1 - currentPage)
      val valScale = diff / 0.5f
      val scaleF = 1f - 0.3f * valScale
      scrollX = (width * val1).toInt()
      for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (i == kotlin.math.abs(currentPage.toInt())) {
          child.findViewById<ImageView>(R.id.image)?.scaleX = scaleF
          child.findViewById<ImageView>(R.id.image)?.scaleY = scaleF
          child.findViewById<ImageView>(R.id.image)?.translationY = valScale * maxMargin
        } else {
          // Other children stay at the smallest scale, 0.7, and the full offset, which the nearest
          // child reaches only at progress 0.5.
          child.findViewById<ImageView>(R.id.image)?.scaleX = 0.7f
          child.findViewById<ImageView>(R.id.image)?.scaleY = 0.7f
          child.findViewById<ImageView>(R.id.image)?.translationY = maxMargin
        }
      }
    }

  }
}
