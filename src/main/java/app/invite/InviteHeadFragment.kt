/*
 * Shows the invite-to-play header. onViewCreated hands the title text and separator to the base
 * class as animatedViews, assigning them before super.onViewCreated and dropping any that are
 * missing through listOfNotNull. Views found by id are cached until onDestroyView clears the cache
 * after the base teardown.
 */
package app.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import app.dialogs2.AnimatedTransitionFragment
import com.sellerex.id.R

class InviteHeadFragment : AnimatedTransitionFragment()
{
    val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache()
    {
        viewCache.clear()
    }

    /**
     * A miss is cached only when a view is found, so a lookup made before the view exists can be
     * retried.
     */
    fun findCachedView(@IdRes id: Int): View?
    {
        var view = viewCache[id]

        if (view == null)
        {
            view = this.view?.findViewById<View?>(id)

            if (view != null)
            {
                viewCache[id] = view
            }
        }

        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_ingame_invite_to_play_head, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        animatedViews = listOfNotNull(
            findCachedView(R.id.ingame_head_title_text_view) as TextView?,
            findCachedView(R.id.ingame_head_separator)
        )

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

        clearViewCache()
    }

    companion object
    {
        init
        {
            setOf(R.id.ingame_head_separator)
        }
    }
}
