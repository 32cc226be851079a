/*
 * Fills the in-game friends title with the given game name as the "game" replacement, holding the
 * fragment only weakly.
 */
package app.invitefriends

import android.widget.TextView
import app.assets.setTextWithReplacements
import com.sellerex.id.R
import java.lang.ref.WeakReference

class GameNameTitleUpdater(@JvmField val fragmentRef: WeakReference<InviteFriendsFragment>) : (String) -> Unit {
    override fun invoke(gameName: String) {
        // A cleared reference, a null view or a missing title view makes the call do nothing.
        fragmentRef.get()?.let { fragment ->
            fragment.view?.findViewById<TextView>(R.id.invite_ingame_friends_title)?.let {
                it.setTextWithReplacements(
                    "account_invite_friends_ingame_title",
                    arrayOf("game" to gameName),
                    null
                )
            }
        }
    }
}
