/*
 * Callback with two modes chosen by kind: kind 0 expects a Friends value and toggles a view's
 * add-friends illustration and spacer, and any other kind refreshes a ProfileStore target and
 * returns its result.
 */
package app.profile

import android.view.View
import android.widget.ImageView
import android.widget.Space
import app.friends3.ProfileStore
import app.friends4.Friends
import com.sellerex.id.R

class AddFriendsVisibilityHandler(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val l = o as Friends
                val view = target as View
                val illustration = view.findViewById<ImageView>(R.id.addFriendsIllustration)
                // With one or more sent invites the illustration hides and the spacer shows; with
                // zero invites it is the reverse.
                illustration.visibility = if (l.sentInvites.size > 0) View.GONE else View.VISIBLE
                view.findViewById<Space>(R.id.addFriendsSpace).visibility =
                    if (l.sentInvites.size > 0) View.VISIBLE else View.GONE
                return Unit
            }
            else -> {
                target as ProfileStore
                return target.refresh()
            }
        }
    }
}
