/*
 * On player failure, releases the MediaPlayer, resets the fragment's contentScale to 1 if it still
 * exists, and posts removal of the video view.
 */
package app.profile

import android.media.MediaPlayer
import app.game.GameFragment
import java.lang.ref.WeakReference

internal class PlayerErrorHandler(
    private val player: MediaPlayer,
    private val viewRef: WeakReference<GameFragment>,
    private val handler: GameVideoView
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        player.release()
        viewRef.get()?.contentScale = 1.0f
        handler.post(RemoveVideoViewAction(handler))
    }
}
