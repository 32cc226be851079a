package dorbevel

import app.dialogs2.BaseOverlayFragment

/**
 * Factory function for the young player connected page fragment (login flow)
 */
internal object ConnectedPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        // Builds a fresh fragment on every call; nothing is cached.
        return ConnectedPageFragment()
    }
}
