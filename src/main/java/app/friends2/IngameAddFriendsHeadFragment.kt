/*
 * Shows the head of the in-game add-friends screen and hands its title and separator views to the
 * animated-transition base class.
 */
package app.friends2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R

class IngameAddFriendsHeadFragment : AnimatedTransitionFragment() {
    companion object {
        init {
            setOf(R.id.ingame_head_separator)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ingame_add_friend_head, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val head = this.view?.findViewById<TextView>(R.id.ingame_head_title_text_view)
        val separator = this.view?.findViewById<View>(R.id.ingame_head_separator)
        // Views that are not found are dropped. The list is set before super.onViewCreated, so it
        // is already in place when the base class runs.
        animatedViews = listOfNotNull(head, separator)
        super.onViewCreated(view, savedInstanceState)
    }

}
