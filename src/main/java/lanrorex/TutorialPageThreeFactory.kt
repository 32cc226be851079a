/*
 * Zero-argument page factory selected by mode: 0 gives an EnableProtectionCompleteFragment, any
 * other value the page TutorialImageFactory builds from tutorial_3.png. PAGE_ONE and PAGE_TWO are
 * shared instances for modes 0 and 1.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import coroutines.TutorialImageFactory
import kotlin.jvm.internal.Lambda

class TutorialPageThreeFactory(private val mode: Int) : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
    when (mode) {
        0 -> {
            return EnableProtectionCompleteFragment()
        }
        else -> {
            return TutorialImageFactory.create("tutorial_3.png")
        }
    }
}
    companion object {
    val PAGE_ONE = TutorialPageThreeFactory(0)

    val PAGE_TWO = TutorialPageThreeFactory(1)
}
}
