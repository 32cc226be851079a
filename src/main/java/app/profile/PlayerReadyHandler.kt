/*
 * When playback is ready, resets contentScale, posts removal of the video view, then completes the
 * transition's readyResult.
 */
package app.profile

import app.game.GameFragment
import java.lang.ref.WeakReference

internal class PlayerReadyHandler(
    private val viewRef: WeakReference<GameFragment>,
    private val handler: GameVideoView
) : Function1<NewGameTransition, Unit> {
    override fun invoke(p1: NewGameTransition) {
        viewRef.get()?.contentScale = 1.0f
        handler.post(RemoveVideoViewAction(handler))
        p1.readyResult.complete(Unit)
    }
}
