/*
 * Holds the content and shadow drawables for ShadowedDrawable, with its configuration mask and the
 * cached ConstantState check, and builds new ShadowedDrawable copies from them.
 */
package app.actions

import android.graphics.drawable.Drawable

@Suppress("DEPRECATION")
class ShadowedState : Drawable.ConstantState {

    @JvmField
    var changingConfigurations: Int = 0

    var checked: Boolean = false

    var hasConstantState: Boolean = false

    var content: Drawable? = null

    var shadow: Drawable? = null

    constructor(state: ShadowedState?, owner: ShadowedDrawable) {
        if (state != null) {
            // Each child is copied through its own ConstantState. A child without one becomes null
            // in the copy, and the copied content reports to the new owner.
            content = state.content?.constantState?.newDrawable(null)
            shadow = state.shadow?.constantState?.newDrawable()

            content?.callback = owner
        }
    }


    override fun getChangingConfigurations(): Int = changingConfigurations

    override fun newDrawable(): Drawable = ShadowedDrawable(this)
}
