/*
 * A root layout that stores the system window insets given to the deprecated fitSystemWindows and
 * passes them to every registered RectCallback. propagateSystemWindowInsets re-sends the stored
 * insets on demand. A layout change listener is attached only while the view is in a window.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class RootFrameLayout : FrameLayout {
    val propagateSystemWindowInsets: Runnable
    val insetsListeners = mutableListOf<RectCallback>()
    var systemWindowInsets: Rect = Rect()
        private set

    val layoutChangeListener: View.OnLayoutChangeListener = RootLayoutChangeListener(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        propagateSystemWindowInsets = Runnable { propagateInsets(this) }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        propagateSystemWindowInsets = Runnable { propagateInsets(this) }
    }

    @Suppress("DEPRECATION")
    override fun fitSystemWindows(insets: Rect): Boolean {
        // Returns false so the insets are not consumed and the framework continues dispatching
        // them.
        systemWindowInsets = insets
        insetsListeners.forEach { listener -> listener.onBoundsChanged(systemWindowInsets) }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        addOnLayoutChangeListener(layoutChangeListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(layoutChangeListener)
    }

    companion object {
        @JvmStatic
        @JvmName("propagateInsetsNow")
        fun propagateInsets(root: RootFrameLayout) {
            // Sends the last stored insets; before any dispatch this is an empty Rect.
            root.insetsListeners.forEach { listener -> listener.onBoundsChanged(root.systemWindowInsets) }
        }
    }
}
