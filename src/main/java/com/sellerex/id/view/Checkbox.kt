/*
 * A toggle image button that implements Checkable and shows its state through a CheckmarkDrawable.
 * Every state change goes through setCheckedState. It updates the flag, cancels and replaces the
 * drawable's animator, refreshes the drawable state so state_checked is added, and can notify the
 * listener and accessibility. A click runs performClick, then toggle, then setChecked, and changes
 * with animation and notification, while construction and state restore apply the state instantly
 * and silently. The background is stored wrapped in an InsetDrawableWrapper that carries the
 * current padding, and getBackground unwraps it again.
 */
package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import com.sellerex.id.R
import app.ui.applyRoundedBackground

class Checkbox : AppCompatImageButton, Checkable {

    companion object {
        private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private val checkDrawable = CheckmarkDrawable(context)
    internal var checked = false

    var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

    /**
     * Callers get back the drawable they set rather than the InsetDrawableWrapper around it, or
     * the plain background if it was never wrapped.
     */
    override fun getBackground(): Drawable {
        val background = super.getBackground()
        return (background as? InsetDrawableWrapper)
                ?.drawable ?: background
    }

    /**
     * The wrapper gets the padding values as they are at the time of this call.
     */
    override fun setBackgroundDrawable(drawable: Drawable?) {
        super.setBackgroundDrawable(InsetDrawableWrapper(drawable,
                paddingLeft, paddingTop, paddingRight, paddingBottom))
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AppCompatR.attr.imageButtonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ViewCompat.setAccessibilityDelegate(this, CheckboxAccessibilityDelegate(this))
        setImageDrawable(checkDrawable)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setBackgroundResource(R.color.gray95)
        // checked is still false here, so this draws the unchecked look with no animation and no
        // listener call.
        setCheckedState(checked, false, false)
        applyRoundedBackground()
    }

    override fun setChecked(value: Boolean) {
        // Assigning the current value does nothing, so the listener fires only on a real change.
        if (checked != value) {
            setCheckedState(value, true, true)
        }
    }

    fun setCheckedState(value: Boolean, animate: Boolean, notify: Boolean) {
        checked = value

        checkDrawable.let { d ->
            d.animator?.cancel()
            d.animator = null
            d.visible = value
            when {
                // This is the instant path: progress is set to 1 and alpha jumps to 255 or 0.
                !animate -> {
                    d.setProgress(1f)
                    d.maxAlpha = if (d.visible) 255 else 0
                    d.updateColor()
                    d.invalidateSelf()
                }
                // When checking, alpha is set to full and a 0 to 1 animation over 250 ms is driven
                // through AlphaUpdateListener.
                value -> {
                    d.maxAlpha = 255
                    d.updateColor()
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 250
                        addUpdateListener(AlphaUpdateListener(d))
                        start()
                        d.animator = this
                    }
                }
                else -> {
                    // When unchecking, the animation runs from whatever maxAlpha is now down to 0
                    // over 200 ms.
                    ValueAnimator.ofInt(d.maxAlpha, 0).apply {
                        duration = 200
                        addUpdateListener(OffsetUpdateListener(d))
                        start()
                        d.animator = this
                    }
                }
            }
        }

        // This makes onCreateDrawableState run again, so background selectors pick up
        // state_checked.
        refreshDrawableState()

        // The listener and the accessibility event fire only when notify is true, so restore and
        // construction stay silent.
        if (notify) {
            onCheckedChangeListener?.invoke(value)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        setChecked(!checked)
    }

    override fun performClick(): Boolean {
        // The toggle happens before super, so click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    /**
     * The checked flag is saved in a Bundle next to the parent's state, which is stored under
     * "super_state".
     */
    override fun onSaveInstanceState() = super.onSaveInstanceState().let { superState ->
        Bundle().apply {
            putBoolean("checked", checked)
            putParcelable("super_state", superState)
        }
    }

    /**
     * The cast assumes the parcelable came from onSaveInstanceState above, and the state is
     * restored without animation or listener calls.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable) = (parcelable as Bundle).let { savedState ->
        setCheckedState(savedState.getBoolean("checked"), false, false)
        super.onRestoreInstanceState(savedState.getParcelable("super_state"))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray = when {
        // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
        checked -> mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), DRAWABLE_STATE_CHECKED)
        else -> super.onCreateDrawableState(extraSpace)
    }
}
