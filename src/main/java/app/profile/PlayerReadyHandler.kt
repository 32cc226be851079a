package app.profile

import app.game.GameFragment
import java.lang.ref.WeakReference

class PlayerReadyHandler(
    private val viewRef: WeakReference<GameFragment>,
    private val handler: ContentFragment
) : Function1<AccountsCallback, Unit> {
    override fun invoke(p1: AccountsCallback) {
        // The fragment may already be collected; then only the scale reset is skipped.
        viewRef.get()?.setContentScale(1.0f)
        handler.post(Named(handler))
        p1.readyResult.complete(Unit)
    }
}
