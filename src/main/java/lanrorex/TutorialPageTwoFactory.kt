/*
 * Zero-argument page factory selected by mode: 0 gives a LanroRexConfirmFragment, 1 a
 * RegisterDoneFragment, and any other value the page TutorialImageFactory builds from
 * tutorial_2.png. PAGE_ONE, PAGE_TWO and PAGE_THREE are shared instances for modes 0, 1 and 2.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import app.register2.RegisterDoneFragment
import coroutines.TutorialImageFactory
import kotlin.jvm.internal.Lambda

class TutorialPageTwoFactory(private val mode: Int) : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
    when (mode) {
        0 -> {
            return LanroRexConfirmFragment()
        }
        1 -> {
            return RegisterDoneFragment()
        }
        else -> {
            return TutorialImageFactory.create("tutorial_2.png")
        }
    }
}
    companion object {
    val PAGE_ONE = TutorialPageTwoFactory(0)

    val PAGE_TWO = TutorialPageTwoFactory(1)

    val PAGE_THREE = TutorialPageTwoFactory(2)
}
}
