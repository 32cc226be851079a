/*
 * Inflates the friend requests header and gives its title text and separator to
 * AnimatedTransitionFragment as the views to animate. animatedViews is assigned before
 * super.onViewCreated is called, so the list is already in place when the base class's
 * onViewCreated runs.
 */
package app.friendrequests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R

class FriendRequestsHeadFragment : AnimatedTransitionFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_ingame_friend_requests_head, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    animatedViews = listOf(
      view.findViewById(R.id.ingame_head_title_text_view),
      view.findViewById(R.id.ingame_head_separator)
    )
    super.onViewCreated(view, savedInstanceState)
  }

  companion object {
    /**
     * This runs once, when the companion is first initialised, and builds a set of the separator id.
     */
    init {
      setOf(R.id.ingame_head_separator)
    }
  }
}
