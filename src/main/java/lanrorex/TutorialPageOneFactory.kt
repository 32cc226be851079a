/*
 * Zero-argument page factory selected by mode: 0 gives a LanroRexPinFragment, 1 a
 * RegisterEnterPinFragment, and any other value the page TutorialImageFactory builds from
 * tutorial_1.png. PAGE_ONE, PAGE_TWO and PAGE_THREE are shared instances for modes 0, 1 and 2.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import app.register2.RegisterEnterPinFragment
import coroutines.TutorialImageFactory
import kotlin.jvm.internal.Lambda

class TutorialPageOneFactory(private val mode: Int) : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
    when (mode) {
        0 -> {
            return LanroRexPinFragment()
        }
        1 -> {
            return RegisterEnterPinFragment()
        }
        else -> {
            return TutorialImageFactory.create("tutorial_1.png")
        }
    }
}
    companion object {
    val PAGE_ONE = TutorialPageOneFactory(0)

    val PAGE_TWO = TutorialPageOneFactory(1)

    val PAGE_THREE = TutorialPageOneFactory(2)
}
}
