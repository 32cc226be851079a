/*
 * Builds a page from pageKind: 0 gives ChangeEmailCompleteFragment and any other value gives
 * IntroPageFragment. COMPLETE_PAGE and FALLBACK_PAGE are the two shared instances, with kinds 0
 * and 1.
 */
package app.account.flow

import app.dialogs2.BaseOverlayFragment
import dorbevel.IntroPageFragment

class PageFactory(val pageKind: Int) : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        val page: BaseOverlayFragment
        if (this.pageKind != 0) {
            page = IntroPageFragment()
        } else {
            page = ChangeEmailCompleteFragment()
        }

        return page
    }

    companion object {
        @JvmField
        val COMPLETE_PAGE: PageFactory = PageFactory(0)

        @JvmField
        val FALLBACK_PAGE: PageFactory = PageFactory(1)
    }
}
