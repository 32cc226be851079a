/*
 * Feeds the main pager five fragments, the cover and then four content pages, by calling the
 * supplier at each position.
 */
package tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TutorialPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {



  val pages = arrayOf(
      TutorialPageSupplier.COVER,
      ContentPage1Supplier.CONTENT,
      ContentPage2Supplier,
      ContentPage3Supplier,
      ContentPage4Supplier
  )



  override fun getCount() = pages.size

  /**
   * Each supplier must return a Fragment, or this cast throws ClassCastException.
   */
  override fun getItem(position: Int): Fragment = pages[position]() as Fragment

}
