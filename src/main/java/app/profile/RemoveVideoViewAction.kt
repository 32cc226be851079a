package app.profile

import app.ui.removeFromParent

/**
 * Takes the video view off the window once the new-game animation has ended or failed; posted to the
 * view, so it runs on the main thread.
 */
internal class RemoveVideoViewAction(private val view: GameVideoView) : Runnable {
    override fun run() {
        view.removeFromParent()
    }
}
