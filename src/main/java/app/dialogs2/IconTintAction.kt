/*
 * Function object that does one of two jobs, chosen by kind: kind 1 sets a bitmap as the start
 * drawable of the friend_playing_name_label text, and every other kind tints navigation icon
 * buttons. The bitmap constructor always passes kind 1, while the fragment constructor takes kind
 * from the caller and stores the fragment as state. Because state is an untyped Any cast inside
 * each branch, kind and the stored object's type must agree or the cast throws ClassCastException.
 */
package app.dialogs2

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.x_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import accountswitcher.LandscapeBackOrCloseFragment
import com.sellerex.id.R

/**
 * view supplies the context for color lookup and the root for finding the label; state holds
 * either the drawable or the owning fragment.
 */
class IconTintAction private constructor(val kind: Int, val view: View, val state: Any) : (Any) -> Unit {
    constructor(view: View, drawable: BitmapDrawable) : this(1, view, drawable)
    constructor(owner: AnimatedTransitionFragment, view: View, kind: Int) : this(kind, view, owner)

    fun tintButtons(target: View) {
        when (kind) {
            0 -> {
                // Kind 0 needs state to be a NavigationCloseFragment2, and it only tints while
                // that fragment is added.
                val owner = (state as NavigationCloseFragment2)
                if (owner.isAdded) {
                    owner.overlayView?.apply {
                        // Black icon for right-to-left layouts or when the activity reports a left inset of 0, white otherwise
                        if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL || x_2.h(owner)?.getLeftInset() == 0) {
                            // overlayView is cast to ImageButton, so any other view type there
                            // throws.
                            ImageViewCompat.setImageTintList(this as ImageButton, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.black)))
                        } else {
                            ImageViewCompat.setImageTintList(this as ImageButton, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white)))
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here and needs state to be a
                // LandscapeBackOrCloseFragment.
                val owner = state as LandscapeBackOrCloseFragment
                // Tints only when owner.isAdded holds. A missing button is skipped.
                if (owner.isAdded) {
                    (owner.findCachedView(R.id.navigation_back_button) as ImageButton?)?.let {
                        // Both buttons always get white here; no check on layout direction or
                        // insets is made, unlike kind 0.
                        ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white)))
                    }
                    (owner.findCachedView(R.id.navigation_close_button) as ImageButton?)?.let {
                        ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white)))
                    }
                }
            }
        }
    }

    override fun invoke(any: Any) {
        when (kind) {
            0 -> tintButtons(any as View)
            // The relative start slot puts the icon on the left in left-to-right layouts and on
            // the right in right-to-left ones, sized to the bitmap's intrinsic bounds.
            1 -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view.findViewById<TextView>(R.id.friend_playing_name_label), state as BitmapDrawable, null, null, null)
            else -> tintButtons(any as View)
        }
    }
}
