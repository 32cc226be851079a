package com.sellerex.id.view

import android.view.View

/**
 * When a watched view changes its bounds, the root's last insets are sent to its listeners again,
 * posted so that the new layout is in place first.
 */
class RootLayoutChangeListener(private val root: RootFrameLayout) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            root.post(root.propagateSystemWindowInsets)
        }
    }
}
