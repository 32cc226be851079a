/*
 * Shows the game account that is now connected: its icon, localized name, nickname and level.
 * These come from the flow's connected system, or from the shared config where that is missing.
 * The views are filled in onAttachHook, and the ok button set up in onViewCreated hands off to the
 * profile state.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.textCallbacks
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId

internal class GameConnectedFragment : LoginBaseFragment() {
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_game_connected_page, container, false)
    }

    override fun onAttachHook() {
        // The game id comes from the connected system and falls back to the configured game. It
        // forms both the icon key "AppIcon_<id>.png" and the level text key
        // "player_level_info_<id>".
        val id = connectedSystem?.game ?: SupercellId.sharedServices.config.game
        // Every lookup here uses view!!, so this hook must only run while the fragment has a view;
        // otherwise it throws.
        view!!.findViewById<ImageView>(R.id.systemImageView).loadImageByKey("AppIcon_$id.png", true)
        view!!.findViewById<TextView>(R.id.systemNameLabel)
            .setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)

        val nickname = connectedSystem?.username
            ?: SupercellId.sharedServices.config.gameAccountNickname
        view!!.findViewById<TextView>(R.id.systemNicknameLabel).text = nickname
        // A blank nickname, whether empty or whitespace only, hides the label rather than leaving
        // an empty line.
        view!!.findViewById<TextView>(R.id.systemNicknameLabel).visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE

        val progress = connectedSystem?.progress
        // The level line needs both a visible nickname and progress data. Progress entries are
        // keyed by one-based position, so entries a and b become the map "1" to a, "2" to b for
        // replacement in the text.
        if (!nickname.isBlank() && progress != null) {
            val progressMap = progress.mapIndexed { index, value ->  Pair((index + 1).toString(), value) }.toMap()
            view!!.findViewById<TextView>(R.id.systemLevelLabel).setTextWithReplacementMap("player_level_info_$id", progressMap)
            view!!.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.VISIBLE
        } else {
            val systemLevelLabel: TextView = view!!.findViewById(R.id.systemLevelLabel)
            // Unbinds the label from textCallbacks before its text is cleared.
            textCallbacks.remove(systemLevelLabel)
            view!!.findViewById<TextView>(R.id.systemLevelLabel).text = null
            view!!.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.okButton).setOnClickListener {
            // Enters the profile state only when x_2.h(this) gives a non-null result; otherwise
            // the click does nothing.
            x_2.h(this)?.let { activity -> SupercellId.enterProfileState(activity) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
