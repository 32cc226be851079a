package tutorial

import coroutines.TutorialImageFactory

/**
 * Image-only page showing "tutorial_4.png", built through TutorialImageFactory.create.
 */
object TutorialImage4Provider : () -> TutorialImagePageFragment {
  override fun invoke() = TutorialImageFactory.create("tutorial_4.png")
}
