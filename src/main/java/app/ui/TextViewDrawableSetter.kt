/*
 * Puts the drawable at the start of the stored view, sized to its intrinsic bounds, and clears the
 * other sides. The invoke argument is ignored.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.TextView

internal class TextViewDrawableSetter(
        private val view: TextView,
        private val drawable: Drawable
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        androidx.core.widget.TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, drawable, null, null, null)
    }
}
