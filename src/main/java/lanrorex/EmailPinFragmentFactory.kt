/*
 * Zero-argument factory that builds a new EnterEmailPinFragment on each call.
 */
package lanrorex

import app.dialogs2.BaseOverlayFragment
import kotlin.jvm.internal.Lambda

object EmailPinFragmentFactory : Lambda<BaseOverlayFragment>(0), Function0<BaseOverlayFragment> {
    override fun invoke(): BaseOverlayFragment {
        return EnterEmailPinFragment()
    }
}
