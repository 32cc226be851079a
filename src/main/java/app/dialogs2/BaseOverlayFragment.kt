/*
 * Base for overlay fragments. When the root view is a ViewGroup, it takes focus before its
 * children, gets a KeyboardHideTouchListener and posts a FocusRequestTask to run later. Roots that
 * are not ViewGroups get none of this. The view cache is emptied in onDestroyView.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

abstract class BaseOverlayFragment : TabFragment() {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    open val startTab: Int?
        get() = null

    open fun onAttachHook() {
        // default no-op
    }

    override fun clearViewCache() { viewCache.clear() }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as? ViewGroup)?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            setOnTouchListener(KeyboardHideTouchListener(this@BaseOverlayFragment))
            post(FocusRequestTask(this))
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
