/*
 * Attach-state listener that, while its view is attached, registers itself for inset updates with
 * the nearest RootFrameLayout ancestor and unregisters on detach; subclasses supply
 * onBoundsChanged.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import com.sellerex.id.view.RectCallback
import com.sellerex.id.view.RootFrameLayout

abstract class RootAttachListener() :
    RectCallback,
    View.OnAttachStateChangeListener {
    var rootLayout: RootFrameLayout? = null

    override fun onViewAttachedToWindow(view: View) {
        // Find the nearest RootFrameLayout among the view's ancestors
        var current: ViewParent? = view.getParent()
        var layout: RootFrameLayout? = null
        // The loop stops at the first parent that is not a View, such as the view root, leaving
        // layout null.
        while (current is View) {
            if (current is RootFrameLayout) {
                layout = current
                break
            }
            current = current.getParent()
        }
        rootLayout = layout
        if (layout != null) {
            layout.insetsListeners.add(this)
            onBoundsChanged(layout.systemWindowInsets)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        rootLayout?.insetsListeners?.remove(this)
        rootLayout = null
    }
}
