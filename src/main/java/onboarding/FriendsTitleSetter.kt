/*
 * Fills the invite screen's title from the key "onboarding_invite_friends_title" with the game
 * name as its "game" replacement. The fragment is held weakly, and nothing happens if the fragment
 * is gone or the title view is not found.
 */
package onboarding

import android.widget.TextView
import app.assets.setTextWithReplacements
import com.sellerex.id.R
import java.lang.ref.WeakReference

class FriendsTitleSetter(private val reference: WeakReference<InviteFriendsFragment>) : (String) -> Unit {

    override fun invoke(game: String) {
        val view = reference.get() ?: return
        val titleView = view.findViewCached(R.id.friends_title_view) as TextView? ?: return
        titleView.setTextWithReplacements("onboarding_invite_friends_title", arrayOf("game" to game), null)
    }
}
