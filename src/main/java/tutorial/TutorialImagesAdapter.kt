/*
 * Feeds the image pager five fragments, calling the supplier at each position whenever
 * FragmentPagerAdapter asks for a page.
 */
package tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import lanrorex.TutorialPageOneFactory
import lanrorex.TutorialPageThreeFactory
import lanrorex.TutorialPageTwoFactory

class TutorialImagesAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

  /**
   * Same length as TutorialPagerAdapter.pages, so goToNextPage can move both pagers to the same
   * index.
   */
  val pages = arrayOf(
      TutorialPageOneFactory.PAGE_THREE,
      TutorialPageTwoFactory.PAGE_THREE,
      TutorialPageThreeFactory.PAGE_TWO,
      TutorialImage4Provider,
      TutorialImage5Provider
  )

  override fun getCount() = pages.size

  override fun getItem(position: Int): Fragment = pages[position]()
}
