/*
 * Draws a content drawable on top of a nine-patch shadow whose bounds are the content bounds grown
 * outward by four per-side insets. Both drawables live in a ShadowedState, which also serves as
 * the ConstantState, so copies come from newDrawable. Bounds arrive through onBoundsChange, which
 * sizes the content and then the shadow; draw sizes the shadow again from the content's current
 * bounds. The content's invalidate and schedule requests are passed on to this drawable's own
 * callback.
 */
package app.actions

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

class ShadowedDrawable : Drawable, Drawable.Callback {

    @JvmField
    val state: ShadowedState

    /**
     * Pixels by which the shadow extends past the content on that side; for example, left 4 puts
     * the shadow's left edge at content.left - 4.
     */
    var left: Int = NO_INSET
    private set

    var top: Int = NO_INSET
    private set

    var right: Int = NO_INSET
    private set

    var bottom: Int = NO_INSET
    private set


    /**
     * The insets are assigned before onBoundsChange runs because it reads them to place the
     * shadow.
     */
    constructor(
        content: Drawable?,
        shadow: NinePatchDrawable?,
        left: Int = NO_INSET,
        right: Int = NO_INSET,
        top: Int = NO_INSET,
        bottom: Int = NO_INSET
    ) {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom

        state = ShadowedState(null, this)
        state.content = content
        state.shadow = shadow

        // An empty Rect puts the content at 0,0,0,0 and the shadow at just the inset margin around
        // that point.
        onBoundsChange(Rect())

        // Makes this drawable the content's callback, so content invalidations reach
        // invalidateDrawable. The shadow gets no callback here.
        content?.callback = this
    }

    /**
     * Used by ShadowedState.newDrawable. The insets stay at NO_INSET because the state does not
     * carry them.
     */
    constructor(state: ShadowedState) {
        this.state = ShadowedState(state, this)
    }


    override fun draw(canvas: Canvas) {
        val state = state

        val content = state.content
        if (content != null) {
            // Recomputes the shadow rectangle from the content bounds as they are now, so the
            // shadow also follows bounds that were set on the content directly.
            content.bounds?.let { bounds ->
                val shadow = state.shadow
                if (shadow != null) {
                    val shadowBounds = Rect(
                        bounds.left - left, bounds.top - top, bounds.right + right,
                        bounds.bottom + bottom
                    )
                    shadow.bounds = shadowBounds
                }
            }
        }

        // The shadow is drawn first so that the content paints over it.
        state.shadow?.draw(canvas)
        state.content?.draw(canvas)
    }

    public override fun getChangingConfigurations(): Int {
        val state = state
        // Combines this drawable's mask, the stored mask and both children's masks with bitwise
        // or; a missing child adds 0.
        return super.getChangingConfigurations() or state.changingConfigurations or
               (state.content?.changingConfigurations ?: 0) or
               (state.shadow?.changingConfigurations ?: 0)
    }

    public override fun getConstantState(): Drawable.ConstantState? {
        val state = state
        // Whether the content has a ConstantState is checked once and then cached. Without one,
        // null is returned and the drawable cannot be copied this way.
        if (!state.checked) {
            state.hasConstantState = state.content?.constantState != null
            state.checked = true
        }

        return if (state.hasConstantState) {
            // Stores the combined mask in the state before handing the state out.
            state.changingConfigurations = changingConfigurations
            state
        } else null
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Reports this drawable rather than the child, so the host redraws the whole shadowed
     * drawable.
     */
    override fun invalidateDrawable(who: Drawable) {
        callback?.invalidateDrawable(this)
    }

    override fun isStateful(): Boolean = state.content?.isStateful ?: false

    override fun onBoundsChange(bounds: Rect) {
        val state = state

        // The content takes the new bounds unchanged; only the shadow is grown by the insets.
        state.content?.bounds = bounds

        state.content?.bounds?.let { bounds ->
            val shadow = state.shadow
            if (shadow != null) {
                val shadowBounds = Rect(
                    bounds.left - left, bounds.top - top, bounds.right + right,
                    bounds.bottom + bottom
                )
                shadow.bounds = shadowBounds
            }
        }
    }

    /**
     * Only the content receives state changes, and the result reports whether the content changed.
     */
    override fun onStateChange(state: IntArray): Boolean =
        this.state.content?.setState(state) ?: false

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        callback?.scheduleDrawable(this, what, `when`)
    }

    /**
     * Requests for alpha and color filter are ignored and reach neither child.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        callback?.unscheduleDrawable(this, what)
    }


    companion object {

        /**
         * Default inset: the shadow does not extend past the content on that side.
         */
        const val NO_INSET = 0
    }
}
