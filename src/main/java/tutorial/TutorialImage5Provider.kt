package tutorial

import coroutines.TutorialImageFactory

/**
 * Image-only page showing "tutorial_5.png", built through TutorialImageFactory.create.
 */
object TutorialImage5Provider : () -> TutorialImagePageFragment {
  override fun invoke() = TutorialImageFactory.create("tutorial_5.png")
}
