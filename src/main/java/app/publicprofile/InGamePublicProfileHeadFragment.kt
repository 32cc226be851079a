/*
 * Shows the in-game public profile header by inflating its layout and handing the separator view
 * to the animated-transition base class as its animated view.
 */
package app.publicprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R

class InGamePublicProfileHeadFragment : AnimatedTransitionFragment() {

    companion object {
        init {
            setOf(R.id.ingame_head_separator)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ingame_public_profile_head, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // animatedViews is assigned before super.onViewCreated runs, and listOfNotNull leaves it
        // empty when the layout has no separator.
        animatedViews = listOfNotNull(view.findViewById<View>(R.id.ingame_head_separator))

        super.onViewCreated(view, savedInstanceState)
    }

}
