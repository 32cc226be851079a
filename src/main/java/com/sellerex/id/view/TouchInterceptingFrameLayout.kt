/*
 * FrameLayout whose optional touchInterceptor can claim touches: if it returns true, the event is
 * intercepted without asking FrameLayout; otherwise FrameLayout's own decision applies.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchInterceptingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    var touchInterceptor: ((TouchInterceptingFrameLayout, MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return touchInterceptor?.invoke(this, ev) ?: false || super.onInterceptTouchEvent(ev)
    }
}
