/*
 * Base tab fragment that tracks whether it is the selected tab, with selected left null until a
 * value is first known. setSelected calls createDialog only on a change from false to true, so the
 * first value and repeated values do nothing. onResume and setUserVisibleHint pass in whether the
 * tab is resumed and visible. The flag is saved under "tabSelected" and read back in onCreate, and
 * a toolbar listener added through addToolbarLayoutListener is removed in onDestroyView.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class TabFragment : Fragment() {
    private var selected: Boolean? = null

    private val viewCache: MutableMap<Int, Any?> = mutableMapOf()

    private var toolbarContainer: View? = null
    private var toolbarLayoutListener: View.OnLayoutChangeListener? = null

    /** Adds [listener] to the parent screen's toolbar [container] until this tab's view is destroyed. */
    fun addToolbarLayoutListener(container: View?, listener: View.OnLayoutChangeListener) {
        container?.addOnLayoutChangeListener(listener)
        toolbarContainer = container
        toolbarLayoutListener = listener
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun createDialog() {}

    fun setSelected(isSelected: Boolean?) {
        // Examples: null to true does not reload, false to true reloads, and true to true or true
        // to false does nothing.
        val reload = (selected != null) && (isSelected != null) && (selected != isSelected) && isSelected

        selected = isSelected

        if (reload) {
            createDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh fragment gets false here, so its first resume while visible calls createDialog;
        // a restored true value suppresses that call.
        setSelected(savedInstanceState?.getBoolean("tabSelected", false) ?: false)
    }

    override fun onDestroyView() {
        // The listener is detached from the toolbar before the base teardown, so the toolbar holds
        // no reference to this tab's listener.
        toolbarLayoutListener?.let { toolbarContainer?.removeOnLayoutChangeListener(it) }
        toolbarLayoutListener = null
        toolbarContainer = null
        super.onDestroyView()

        clearViewCache()
    }

    override fun onResume() {
        super.onResume()

        setSelected(isResumed && userVisibleHint)
    }

    @Suppress("DEPRECATION")
    final override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)

        setSelected(isResumed && userVisibleHint)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while selected is null, and onCreate then reads false.
        selected?.also { value -> outState.putBoolean("tabSelected", value) }
    }
}
