/*
 * Shows the connected game account's icon, name, nickname and level line once in onViewCreated,
 * filling them the same way as the connect branch of the confirm page. Its only button calls
 * closeDialog with an OK result through x_2.h.
 */
package login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.assets.loadImageByKey
import app.assets.textCallbacks
import androidx.recyclerview.widget.x_2
import com.sellerex.id.ui.DialogResult
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class LoginConnectedFragment : BaseLoginFragment() {

    /**
     * Only requires the shared services; no views or state are set up here.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_game_connected_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the game from the connected system, falling back to config; this one value names
        // both the icon asset and the level text key.
        val game = connectedSystem?.game ?: SupercellId.sharedServices.config.game

        // Game account
        requireView().findViewById<ImageView>(R.id.systemImageView).loadImageByKey("AppIcon_" + game + ".png", true)
        // The name always comes from the config key, not from the connected system.
        requireView().findViewById<TextView>(R.id.systemNameLabel).setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)

        // A blank nickname hides its label and also sends the level label to the else branch.
        val nickname = connectedSystem?.username ?: SupercellId.sharedServices.config.gameAccountNickname
        requireView().findViewById<TextView>(R.id.systemNicknameLabel).text = nickname
        requireView().findViewById<TextView>(R.id.systemNicknameLabel).visibility =
            if (nickname.isBlank()) View.GONE else View.VISIBLE

        val levels = connectedSystem?.progress
        if (!nickname.isBlank() && levels != null) {
            // Levels are keyed by 1-based position, e.g. progress [a, b] becomes {"1" to a, "2" to
            // b}.
            val levelSystem = levels.mapIndexed { index, progress -> (index + 1).toString() to progress }.toMap()

            requireView().findViewById<TextView>(R.id.systemLevelLabel).setTextWithReplacementMap("player_level_info_" + game, levelSystem)
            requireView().findViewById<TextView>(R.id.systemLevelLabel).visibility = View.VISIBLE
        } else {
            // Reached when the nickname is blank or the connected system has no progress.
            val levelLabel: TextView = requireView().findViewById(R.id.systemLevelLabel)
            // Dropped from textCallbacks before it is cleared and hidden.
            textCallbacks.remove(levelLabel)
            requireView().findViewById<TextView>(R.id.systemLevelLabel).text = null
            requireView().findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
        }

        // OK is the page's only action and ends the dialog with DialogResult.OK.
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            x_2.h(this)?.closeDialog(DialogResult.OK)
        }
    }
}
