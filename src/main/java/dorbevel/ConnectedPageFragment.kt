/*
 * Shows the game account linked during login: the game's icon, localized name, nickname and level,
 * plus an OK button that closes the dialog with an OK result. Each detail comes from the parent
 * flow's connected system when one is set, otherwise from the shared service config. onCreateView
 * inflates the layout, and onViewCreated fills it in. The private extension properties at the end
 * look up each view by id again on every access.
 */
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
import androidx.recyclerview.widget.x_2
import com.sellerex.id.ui.DialogResult
import app.authentication.ServiceHelpers
import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 Young Player login page showing the connected game account
 */
internal class ConnectedPageFragment : BaseAccountFragment() {

    /**
     * Passes the ID service object to ServiceHelpers.requireServices when the dialog is created.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_game_connected_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // supply details from the connected system or from general information of SCID
        val connectedSystem = this.connectedSystem
        // Example: a connected game "abc" gives the icon key AppIcon_abc.png. With no connected
        // system, the config's game is used instead.
        val connectedGame = connectedSystem?.game ?: SupercellId.sharedServices.config.game
        systemImageView.loadImageByKey("AppIcon_${connectedGame}.png", true)
        systemNameLabel.setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)
        val nickname = connectedSystem?.username ?: SupercellId.sharedServices.config.gameAccountNickname
        systemNicknameLabel.text = nickname
        // A nickname that is empty or only whitespace hides the label.
        systemNicknameLabel.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE

        // clean up
        val progress = connectedSystem?.progress
        // A level is shown only when there is both a nickname and progress. Otherwise the label's
        // entry is removed from textCallbacks and its text is cleared before it is hidden. In the
        // else branch, progress elements are keyed from one: a two-element progress [a, b] becomes
        // {"1" to a, "2" to b} for the numbered placeholders.
        if (nickname.isBlank() || progress == null) {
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
        okButton.setOnClickListener { x_2.h(this)?.closeDialog(DialogResult.OK) }
    }
}

/**
 * Each accessor calls requireView, so it throws if read while the fragment has no view.
 */
private val Fragment.systemImageView: ImageView get() = requireView().findViewById(R.id.systemImageView)
private val Fragment.systemNameLabel: TextView get() = requireView().findViewById(R.id.systemNameLabel)
private val Fragment.systemNicknameLabel: TextView get() = requireView().findViewById(R.id.systemNicknameLabel)
private val Fragment.systemLevelLabel: TextView get() = requireView().findViewById(R.id.systemLevelLabel)
private val Fragment.okButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.okButton)
