package dorbevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.textCallbacks
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import lanrorex.OkClickListener
import kotlinx.android.synthetic.main.fragment_young_player_login_game_connected_page.*
import services.requireServices

/**
 Young Player login page showing the connected game account
 */
internal class ConnectedPageFragment : BaseAccountFragment() {

    override fun createDialog() {
        SupercellId.requireServices()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_game_connected_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // supply details from the connected system or from general information of SCID
        val connectedSystem = this.connectedSystem
        // Falls back to the game config when no connected system is set.
        val connectedGame = connectedSystem?.game ?: SupercellId.sharedServices.gameConfig().game
        // The icon file name is built from the game, as AppIcon_<game>.png.
        systemImageView.loadImageByKey("AppIcon_${connectedGame}.png", true)
        // The name always comes from the game config, even when a connected system is set.
        systemNameLabel.setTextByKey(SupercellId.sharedServices.gameConfig().gameLocalizedNameKey, null)
        val nickname = connectedSystem?.username ?: SupercellId.sharedServices.gameConfig().gameAccountNickname
        systemNicknameLabel.text = nickname
        // A blank nickname hides this label, and the level line below is hidden too.
        systemNicknameLabel.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE

        // clean up
        val progress = connectedSystem?.progress
        if (nickname.isBlank() || progress == null) {
            // Drops the stored binding as well as the text, so both are cleared.
            textCallbacks.remove(systemLevelLabel)
            systemLevelLabel.text = null
            systemLevelLabel.visibility = View.GONE
        } else {
            // level text with numbered placeholders
            systemLevelLabel.setTextWithReplacementMap(
                    "player_level_info_$connectedGame",
                    progress.mapIndexed { index, element -> (index + 1).toString() to element }.toMap()
            )
            systemLevelLabel.visibility = View.VISIBLE
        }

        // ok button
        okButton.setOnClickListener(OkClickListener(this, 2))
    }
}
