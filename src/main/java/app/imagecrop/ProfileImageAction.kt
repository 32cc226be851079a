/*
 * Zero-argument callback whose kind picks the action on target; it returns a Boolean for kind 1
 * and Unit for the others.
 */
package app.imagecrop

import app.game.GameFragment
import app.profile.GameVideoView
import app.ui.RemoteConfigKey
import com.sellerex.id.SupercellId

// Kind 0 cancels the pending upload, kind 1 tells whether the game reward is shown,
// any other kind marks the video as ready.
class ProfileImageAction(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val picker = this.target as ProfileImagePicker
                val job = picker.uploadJob
                // No pending upload means nothing to cancel.
                if (job != null) job.cancel(null)
            }
            1 -> {
                val gameInfo = (this.target as GameFragment).getGameInfo()
                // A connected game or one without a name never gets the reward.
                if (gameInfo != null && gameInfo.isConnected) return false
                val gameName = (this.target as GameFragment).getGameName() ?: return false
                val rewardGames = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_REWARD)
                // True only when the remote list exists and holds the name: list [A, B] with name
                // B gives true, and a missing list gives false.
                return rewardGames?.contains(gameName) == true
            }
            else -> {
                val videoView = this.target as GameVideoView
                videoView.videoReady.complete(Unit)
            }
        }
        return Unit
    }
}
