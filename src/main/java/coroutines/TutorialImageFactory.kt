package coroutines

import android.os.Bundle
import tutorial.TutorialImagePageFragment

/**
 * Builds the image-only tutorial pages.
 */
object TutorialImageFactory {
    /**
     * A page that shows the asset [imageKey], passed to the fragment as its "imageKey" argument.
     */
    @JvmStatic
    fun create(imageKey: String): TutorialImagePageFragment =
        TutorialImagePageFragment().apply {
            arguments = Bundle().apply { putString("imageKey", imageKey) }
        }
}
