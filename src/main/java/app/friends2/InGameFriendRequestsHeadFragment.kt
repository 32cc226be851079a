/*
 * Header for the in-game friend requests screen, inflating its own layout. onViewCreated collects
 * the title and separator views through a cache into animatedViews before handing over to the
 * superclass; onDestroyView clears that cache. Lookups that find no view return null and are not
 * cached, so listOfNotNull keeps only views that exist.
 */
package app.friends2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R
import java.util.LinkedHashMap

class InGameFriendRequestsHeadFragment : AnimatedTransitionFragment() {

    companion object {
        init {
            setOf(R.id.ingame_head_separator)
        }
    }

    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ingame_friend_requests_head, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // Assigned before super.onViewCreated, so the list is already in place when the superclass
        // method runs; the view is available to findCachedView at this point.
        animatedViews = listOfNotNull(
            findCachedView(R.id.ingame_head_title_text_view),
            findCachedView(R.id.ingame_head_separator),
        )
        super.onViewCreated(view, state)
    }
}
