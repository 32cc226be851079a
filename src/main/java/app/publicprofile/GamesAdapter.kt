package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.friends.DonateUtils
import app.ui.Comparable
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.RemoteConfigKey
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdRelationshipStatus

/**
 * Rows of the public profile games tab. A friend's game gets a donate button while the player has
 * a season pass of that game to give and the friend has none yet.
 */
internal class GamesAdapter(fragment: PublicProfileGamesFragment, data: List<Comparable>) : FragmentRowAdapter<PublicProfileGamesFragment>(fragment, data) {

    companion object {
        /**
         * Asks for confirmation, then donates a season pass of the system's game to the shown
         * account. label is the friend's name for the dialog.
         */
        @JvmStatic
        fun onDonateClicked(adapter: GamesAdapter, label: String, system: IdConnectedSystem) {
            val screen = adapter.fragment.parentFragment as? PublicProfileScreen ?: return
            val scid = screen.account?.accountId ?: return
            x_2.h(adapter.fragment)?.showDonateConfirmationDialog(system.game, label, "Public Profile") {
                t0_2.i(SupercellId.sharedServices.shop.donate(system.game, scid), screen) { target, e ->
                    x_2.h(target)?.showErrorDialog(e, null)
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        if (item is GameRow) {
            val view = holder.containerView
            val system = item.connectedSystem
            val game = system.game
            view.findViewById<ImageView>(R.id.systemImageView).loadImageByKey("AppIcon_$game.png", true)
            view.findViewById<TextView>(R.id.systemNameLabel).setTextByKey("game_name_$game", null)
            view.findViewById<TextView>(R.id.systemNicknameLabel).text = system.username
            view.findViewById<TextView>(R.id.systemNicknameLabel).visibility = if (system.username.isNullOrBlank()) View.GONE else View.VISIBLE

            // Rebound whenever the shop data changes, so the button follows the passes.
            holder.updateListener = { _, _ -> bindDonateButton(view, system) }
            holder.updateListener?.invoke(null, null)
        }
    }

    private fun bindDonateButton(view: View, system: IdConnectedSystem) {
        val game = system.game
        val screen = fragment.parentFragment as? PublicProfileScreen
        val profile = screen?.profile
        val scid = profile?.D()?.accountId
        val shopData = fragment.accountCache
        val canDonate = scid != null && shopData != null &&
                profile?.M() is IdRelationshipStatus.Acquaintance.Friends &&
                SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_DONATE_PASS)?.contains(game) == true &&
                system.seasonPassActive != true &&
                DonateUtils.countSeasonPassDelta(shopData, game) > 0 &&
                !DonateUtils.hasSeasonPass(shopData, game, scid)
        val button = view.findViewById<Button>(R.id.donateButton)
        button.visibility = if (canDonate) View.VISIBLE else View.GONE
        button.setOnClickListener(ConnectedSystemClickListener(this, profile?.H() ?: scid?.toDisplayString().orEmpty(), system))
    }
}
