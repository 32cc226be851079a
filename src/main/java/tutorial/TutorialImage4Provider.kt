package tutorial

import coroutines.ApiUtils

/**
 * Image-only page showing "tutorial_4.png", built through ApiUtils.newInstance.
 */
object TutorialImage4Provider : () -> TutorialImagePageFragment {
  override fun invoke() = ApiUtils.newInstance("tutorial_4.png")
}
