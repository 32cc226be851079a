package tutorial

import coroutines.ApiUtils

/**
 * Image-only page showing "tutorial_5.png", built through ApiUtils.newInstance.
 */
object TutorialImage5Provider : () -> TutorialImagePageFragment {
  override fun invoke() = ApiUtils.newInstance("tutorial_5.png")
}
