package tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.x1_2
import lanrorex.TutorialPageOneFactory
import lanrorex.TutorialPageThreeFactory
import lanrorex.TutorialPageTwoFactory

class TutorialImagesAdapter(fragmentManager: FragmentManager) : x1_2(fragmentManager) {

  /**
   * Five entries, matching TutorialPagerAdapter index for index, because goToNextPage moves both
   * pagers to the same index.
   */
  val pages = arrayOf(
      TutorialPageOneFactory.PAGE_THREE,
      TutorialPageTwoFactory.PAGE_THREE,
      TutorialPageThreeFactory.PAGE_TWO,
      TutorialImage4Provider,
      TutorialImage5Provider
  )

  override fun e() = pages.size

  /**
   * Each position invokes its provider to build the fragment.
   */
  override fun v(position: Int): Fragment = pages[position]()
}
