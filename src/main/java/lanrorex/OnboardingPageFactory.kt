/*
 * Zero-argument page factory whose mode picks the page, new on each call: 0 builds an
 * EnterPhoneNumberFragment, any other value a RegisterEnterEmailFragment. INTRO_PAGE and
 * DETAIL_PAGE are shared instances for modes 0 and 1.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import app.register2.RegisterEnterEmailFragment
import kotlin.jvm.internal.Lambda

class OnboardingPageFactory(private val mode: Int) : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
    when (mode) {
        0 -> {
            return EnterPhoneNumberFragment()
        }
        else -> {
            return RegisterEnterEmailFragment()
        }
    }
}
    companion object {
    val INTRO_PAGE = OnboardingPageFactory(0)

    val DETAIL_PAGE = OnboardingPageFactory(1)
}
}
