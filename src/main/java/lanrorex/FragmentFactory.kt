/*
 * Zero-argument page factory whose mode picks the page, new on each call: 0 builds a
 * RecoveryCodesFragment, any other value a RegisterIntroFragment. PRIMARY_PAGE and SECONDARY_PAGE
 * are shared instances for modes 0 and 1.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import app.register2.RegisterIntroFragment
import kotlin.jvm.internal.Lambda

class FragmentFactory(private val mode: Int) : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
    when (mode) {
        0 -> {
            return RecoveryCodesFragment()
        }
        else -> {
            return RegisterIntroFragment()
        }
    }
}
    companion object {
    val PRIMARY_PAGE = FragmentFactory(0)

    val SECONDARY_PAGE = FragmentFactory(1)
}
}
