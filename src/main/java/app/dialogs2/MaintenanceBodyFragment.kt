/*
 * Body fragment of the maintenance-mode screen. It inflates its layout and makes its button
 * dismiss through DismissOnClickListener. It hides the toolbar back button when the stack holds at
 * most one entry, and otherwise gives it a ButtonClickListener. Views come from a map cache that
 * onDestroyView empties, so a recreated view is searched again rather than served stale.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R

class MaintenanceBodyFragment : AnimatedFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Returns the cached view for viewId, or looks it up in the current view and stores it. A miss
     * is not cached, whether the view does not exist yet or the id is absent, so a later call
     * searches again.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_maintenance_mode, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val backButton = findCachedView(R.id.toolbar_back_button) as ImageButton?
        backButton?.let {
            val mainActivity = x_2.h(this)
            // When x_2.h gives null, the size counts as 0, so the back button is hidden.
            if ((mainActivity?.getBackStackSize() ?: 0) <= 1) {
                it.visibility = View.GONE
            } else {
                it.setOnClickListener(ButtonClickListener(0, this))
            }
        }

        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.button) as Button).setOnClickListener(DismissOnClickListener())
    }

    companion object {
        const val defaultTab = 0
    }
}
