/*
 * Returns a new IntroFragment on each call, for the flow's PAGE_INTRO slot.
 */
package app.deactivate

import app.dialogs2.BaseOverlayFragment

object IntroPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): IntroFragment {
        return IntroFragment()
    }
}
